// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): how the picker would draw its
// thumbnails and previews. The stand-in hands picking to the system, which draws its own, so no
// member of the engine is called.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
