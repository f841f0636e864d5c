/*
 * Shows the about screen. It fills a shared header layout with a back listener and the about
 * title, hides the overflow button, and places a SettingsFragment into the child container through
 * the child fragment manager.
 */
package com.smile.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.MultiActionClickListener;
import app.ui2.SettingsFragment;

import com.smile.android.R;

public class AboutFragment extends Fragment {
    public static final int NONE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.header_back).setOnClickListener(new MultiActionClickListener(this, 2));
        ((TextView)view.findViewById(R.id.header_title)).setText(R.string.about_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        // This runs only on first creation. After recreation the child fragment manager restores
        // its own fragments, so adding SettingsFragment again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.child, new SettingsFragment());
            ft.commit();
        }
    }
}
