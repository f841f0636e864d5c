/*
 * Receives a document as a content Uri in onActivityResult, copies it into a local file and shows
 * its extension, while a switch holds a business flag. onCreate gets a VerificationViewModel
 * scoped to this fragment, so the copied File and the flag outlive view recreation. onViewCreated
 * rebuilds the label and the switch from that model, and onActivityResult swaps in a new file and
 * refreshes the label. The header, browse, switch and submit controls get listener objects built
 * from this fragment and a numeric code, so what they do lives in those listener classes.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;

import files.FileNames;
import app.listeners.ActionClickListener3;
import app.listeners.FlagCheckedListener;
import app.ui2.FragmentClickListener;
import app.ui2.PlaceOrDocumentPickClickListener;
import files.FileUtils;

import java.io.File;
import java.util.Locale;

@SuppressLint("LongLogTag")
public class RequestVerificationFragment extends Fragment
{
    public static final int DEFAULT_VALUE = 0;

    public VerificationViewModel viewModel;

    /**
     * Holds the copied file and the switch state. It is obtained through ViewModelProvider(this)
     * in onCreate, so it survives configuration changes and onViewCreated reads it back.
     */
    public static class VerificationViewModel extends ViewModel
    {
        public File selectedFile;
        public boolean business;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_request_verification, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(VerificationViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.header_back).setOnClickListener(new FragmentClickListener(this, 1));

        ((TextView)view.findViewById(R.id.header_title)).setText(R.string.verification_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        TextInputLayout file = view.findViewById(R.id.file);

        // The label is rebuilt from the view model every time the view is created; a null file
        // shows the 'none' text instead.
        File selectedFile = viewModel.selectedFile;

        if (selectedFile != null)
        {
            String path = selectedFile.getAbsolutePath();
            String extension;

            if (path == null)
            {
                extension = null;
            }
            else
            {
                if (FileNames.isWindows())
                {
                    // A ':' after the last separator would address an NTFS alternate data stream
                    int lastSystemSeparator = path.lastIndexOf(FileNames.SYSTEM_SEPARATOR);
                    int lastOtherSeparator = path.lastIndexOf(FileNames.OTHER_SEPARATOR);
                    // nameStart is one past whichever separator occurs later, or 0 when the path
                    // has neither, so only the final name segment is searched for ':'. Finding one
                    // throws out of onViewCreated.
                    int nameStart = lastSystemSeparator == -1
                            ? lastOtherSeparator == -1 ? 0 : lastOtherSeparator + 1
                            : (lastOtherSeparator != -1 ? Math.max(lastSystemSeparator, lastOtherSeparator) : lastSystemSeparator) + 1;

                    if (path.indexOf(':', nameStart) != -1)
                    {
                        throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
                    }
                }

                int dot = path.lastIndexOf('.');

                // A dot inside a directory name is not an extension
                if (Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) > dot)
                {
                    dot = -1;
                }

                // Example: for '/cache/a.b/file' the last '/' comes after the dot, so dot becomes
                // -1 and the extension is empty. For '/cache/scan.pdf' the extension is 'pdf',
                // which is shown as 'PDF'.
                extension = dot == -1 ? "" : path.substring(dot + 1);
            }

            file.getEditText().setText(getString(R.string.verification_file_selected, extension.toUpperCase(Locale.US)));
        }
        else
        {
            file.getEditText().setText(R.string.verification_file_none);
        }

        view.findViewById(R.id.browse).setOnClickListener(new PlaceOrDocumentPickClickListener(this, 1));

        SwitchMaterial business = view.findViewById(R.id.business);
        // The checked state is applied before the listener is attached, so restoring it does not
        // invoke FlagCheckedListener.
        business.setChecked(viewModel.business);

        business.setOnCheckedChangeListener(new FlagCheckedListener(this, 1));

        view.findViewById(R.id.submit).setOnClickListener(new ActionClickListener3(this, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful result for request code 60604 with non-null data is handled; anything
        // else leaves the current selection untouched.
        if (requestCode != 60604 || resultCode != Activity.RESULT_OK || data == null)
        {
            return;
        }

        Uri uri = data.getData();

        if (uri == null)
        {
            return;
        }

        String mimeType = requireContext().getContentResolver().getType(uri);
        // The extension comes from the MIME type the content resolver reports, not from the Uri's
        // name. When that type is null or has no mapping, 'txt' is used, so the copy always gets a
        // suffix; for example 'application/pdf' gives '.pdf'.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

        if (TextUtils.isEmpty(extension))
        {
            extension = "txt";
        }

        File file = FileUtils.copyUriToFile(requireContext(), uri, "." + extension);

        // The earlier copy is deleted before its reference is replaced, so it is not left orphaned
        // when a new file is chosen.
        if (viewModel.selectedFile != null)
        {
            viewModel.selectedFile.delete();
        }

        viewModel.selectedFile = file;

        // getView() must be non-null here. The label uses the same format string as onViewCreated,
        // so both paths show the extension upper-cased in Locale.US.
        TextInputLayout fileLayout = getView().findViewById(R.id.file);
        fileLayout.getEditText().setText(getString(R.string.verification_file_selected, extension.toUpperCase(Locale.US)));
    }
}
