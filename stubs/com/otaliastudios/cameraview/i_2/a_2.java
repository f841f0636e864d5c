/*
 * Stand-in for CameraView's PictureResult.Stub under its obfuscated name: the picture being taken,
 * whose size is d and whose encoded bytes go to data.
 */
package com.otaliastudios.cameraview.i_2;

import geometry.Size;

public class a_2 {
    public Size d;
    public byte[] data;
}
