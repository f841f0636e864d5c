/*
 * Shows a camera code scanner inside this fragment's view and runs it only while camera permission
 * is held. onViewCreated builds a CodeScanner over the layout's CodeScannerView and installs a
 * ViewHolderCallback as its decode callback. onResume either calls h() directly or requests
 * permission, after which startScanner makes the same call, and onPause calls b().
 */
package com.smile.android.fragments;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.smile.android.R;

import app.dispatch.ViewHolderCallback;
import listeners.FragmentViewClickListener;
import permissions.OnPermissionGranted;
import permissions.PermissionHelper;
import scanner.DecoderHolder;

public class ScanQrFragment extends Fragment
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onViewCreated, which runs before onResume and onPause, so those methods can
     * dereference it.
     */
    public CodeScanner codeScanner;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_scan_qr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.header_back).setOnClickListener(new FragmentViewClickListener(this, 2));

        ((TextView)view.findViewById(R.id.header_title)).setText(R.string.scan_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        CodeScannerView scannerView = view.findViewById(R.id.scanner);
        // A new scanner is built each time the view is created, and it replaces the previous
        // reference.
        CodeScanner scanner = new CodeScanner(requireActivity(), scannerView);
        codeScanner = scanner;

        ViewHolderCallback callback = new ViewHolderCallback(this);

        // Sets the decode callback under the scanner's lock and hands it to an already running decoder
        synchronized (scanner.a)
        {
            scanner.p = callback;

            if (scanner.s)
            {
                DecoderHolder decoderHolder = scanner.q;

                if (decoderHolder != null)
                {
                    decoderHolder.decoder.callback = callback;
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        String[] perms = new String[] {Manifest.permission.CAMERA};

        // The request code 60612 used here must match the one on startScanner's
        // @OnPermissionGranted for the granted path to line up.
        if (PermissionHelper.hasPermissions(requireContext(), perms))
        {
            codeScanner.h();
        }
        else
        {
            PermissionHelper.requestPermissions(
                    this,
                    getString(R.string.permission_rationale_scan),
                    60612,
                    perms);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // b() runs on every pause, even when permission was never granted and h() never ran.
        codeScanner.b();
    }

    @OnPermissionGranted(60612)
    private void startScanner()
    {
        codeScanner.h();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to PermissionHelper with this fragment as the target, which is how
        // the annotated startScanner can be reached.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
