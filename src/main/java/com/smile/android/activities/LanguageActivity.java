/*
 * Lets the user pick the languages of the clips they want to see. Each code of language_codes is
 * listed by its name with a check mark when selected; the selection starts from the
 * preferred_languages preference and is saved there by the check button, which then leaves the
 * screen (opening the main screen first when the launch_main extra is set).
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.listeners.FinishClickListener2;
import app.listeners.LanguageToggleListener;
import app.listeners.MultiActionClickListener2;
import app.prefs.Prefs;
import contexts.ContextWrapping;

/**
 * The selection lives in LanguageViewModel, so toggles survive rotation; the language list itself
 * is rebuilt from resources in each onCreate.
 */
public class LanguageActivity extends AppCompatActivity {

    /**
     * selectedLanguages stays null until the first onCreate fills it. Because the ViewModel is
     * retained, later onCreate calls find it non-null and keep the user's unsaved toggles.
     */
    public static class LanguageViewModel extends ViewModel {
        public Set<String> selectedLanguages;
    }

    /**
     * A language code and the name shown for it in the list.
     */
    public static class Language {
        public final String code;
        public final String name;

        public Language(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public LanguageViewModel viewModel;
    public boolean launchMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // An absent launch_main extra reads as false.
        launchMain = getIntent().getBooleanExtra("launch_main", false);
        viewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        // The stored set is read only on the first creation. It is copied into a new HashSet, so
        // toggling changes this copy, not the set the preference store handed back, until the
        // check button saves.
        if (viewModel.selectedLanguages == null) {
            viewModel.selectedLanguages = new HashSet<>(Prefs.get().getStringSet("preferred_languages", new HashSet<>()));
        }
        ImageButton back = findViewById(R.id.header_back);
        back.setImageResource(R.drawable.ic_baseline_close_24);
        // The close button leaves through FinishClickListener2, and the check button saves through
        // MultiActionClickListener2.
        back.setOnClickListener(new FinishClickListener2(this, 0));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.language_label);
        ImageButton done = findViewById(R.id.header_more);
        done.setImageResource(R.drawable.ic_baseline_check_24);
        done.setOnClickListener(new MultiActionClickListener2(this, 0));
        List<Language> languages = new ArrayList<>();
        for (String code : getResources().getStringArray(R.array.language_codes)) {
            // The name comes from the device's default locale, e.g. code "de" reads "German" when
            // the default is English.
            String name = new Locale(code).getDisplayLanguage();
            // When Locale gives no display name, the raw code is listed instead.
            languages.add(new Language(code, name.isEmpty() ? code : name));
        }
        RecyclerView list = findViewById(R.id.languages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new LanguageAdapter(this, languages));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final View checkView;

        public LanguageViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            checkView = view.findViewById(R.id.check);
        }
    }

    /**
     * The adapter reads the selection from activity.viewModel at bind time, so a rebind shows the
     * current toggles.
     */
    public static class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
        public final LanguageActivity activity;
        public final List<Language> languages;

        public LanguageAdapter(LanguageActivity activity, List<Language> languages) {
            this.activity = activity;
            this.languages = languages;
        }

        @NonNull
        @Override
        public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
            Language language = languages.get(position);
            holder.nameView.setText(language.name);
            // Rows are recycled, so the check mark is set both ways on every bind and never keeps
            // the state of a language shown earlier in that row.
            holder.checkView.setVisibility(activity.viewModel.selectedLanguages.contains(language.code) ? View.VISIBLE : View.GONE);
            // A new listener is made on each bind, holding this adapter, the row's language and
            // its holder, so a reused row never toggles an earlier language.
            holder.itemView.setOnClickListener(new LanguageToggleListener(this, language, holder, 0));
        }

        @Override
        public int getItemCount() {
            // One row per code in language_codes.
            return languages.size();
        }
    }
}
