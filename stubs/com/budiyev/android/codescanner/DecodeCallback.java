/* Stand-in for the code-scanner library's decode callback (not served): receives each decoded code. */
package com.budiyev.android.codescanner;

import scanner.ScanResult;

public interface DecodeCallback {
    void onScanned(ScanResult result);
}
