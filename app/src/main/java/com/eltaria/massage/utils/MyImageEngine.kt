package com.eltaria.massage.utils

import com.zhihu.matisse.engine.ImageEngine

/**
 * The picture picker's image engine. The picker hands picking to the system, which draws its own
 * thumbnails, so the engine has nothing to draw.
 */
class MyImageEngine : ImageEngine
