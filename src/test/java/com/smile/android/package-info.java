/* The app draws through Robolectric's native graphics (the splash waits for its logo animation to end). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.smile.android;

import org.robolectric.annotation.GraphicsMode;
