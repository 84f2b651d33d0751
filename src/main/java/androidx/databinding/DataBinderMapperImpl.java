/*
 * Builds the app's merged binding mapper by registering the game module's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new yang.youyacao.game.DataBinderMapperImpl());
  }
}
