// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity): where a camera shot
// would be stored. The stand-in keeps it; the system picker offers its own camera, if any.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
