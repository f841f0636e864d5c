/*
 * Builds the settings and about screen as an AboutList of cards for AboutListFragment to render.
 * The cards are about (name and version), settings (locale and language), support, legal, and an
 * account card with logout and disable that appears only for logged-in users. Each card is
 * assembled through its Builder and added in display order. activityModel is set in onCreate and
 * read in createAboutList, so the list must be built after onCreate.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import about.AboutListFragment;
import about.items.AboutActionItem;
import about.items.AboutTitleItem;
import about.model.AboutCard;
import about.model.AboutList;
import app.callbacks.PrivacyPolicyClickAction;
import app.dispatch.FaqClickAction;
import app.dispatch.MixedObserver;
import app.dispatch.PhoneClickAction;
import app.dispatch.ViewHolderCallback;
import app.handlers.LocaleClickAction;
import app.handlers.WebsiteClickAction;
import app.listeners.LanguageClickAction;
import playback.ListSubmitObserver;
import playback.LogoutClickAction;

public class SettingsFragment extends AboutListFragment {
	public static final int DEFAULT_REQUEST = 0;
	public String title;
	/**
	 * Scoped to the activity, so the login state read here is the same one MainActivity holds.
	 */
	public MainActivity.ActivityViewModel activityModel;

	@Override
	public AboutList createAboutList(Context context) {
		AboutList.Builder rootBuilder = new AboutList.Builder();

		AboutCard.Builder about = new AboutCard.Builder();

		AboutTitleItem.Builder ab = new AboutTitleItem.Builder();
		ab.text = R.string.app_name;
		ab.icon = R.mipmap.ic_launcher;
		AboutTitleItem abItem = new AboutTitleItem(ab, null);
		about.items.add(abItem);

		AboutActionItem.Builder versinBuilder = new AboutActionItem.Builder();
		versinBuilder.text = R.string.version_label;
		// The version subtext is a fixed string rather than a value read at runtime.
		versinBuilder.subText = "5";
		versinBuilder.icon = R.drawable.ic_about_version;

		AboutActionItem versionItem = versinBuilder.build();
		about.items.add(versionItem);

		AboutCard aboutSec = about.build();
		rootBuilder.cards.add(aboutSec);

		AboutCard.Builder settings = new AboutCard.Builder();
		settings.title = R.string.settings_label;

		// Before each item, itemBuilder is replaced with a new Builder, so a field set for one
		// item, such as subText or onClick, never carries over to the next.
		AboutActionItem.Builder itemBuilder = new AboutActionItem.Builder();
		itemBuilder.icon = R.drawable.ic_baseline_translate_24;
		itemBuilder.text = R.string.locale_label;
		itemBuilder.onClick = new LocaleClickAction(this, 4);

		AboutActionItem locBuilder = itemBuilder.build();
		settings.items.add(locBuilder);

		itemBuilder = new AboutActionItem.Builder();
		itemBuilder.icon = R.drawable.ic_baseline_language_24;
		itemBuilder.text = R.string.language_label;
		itemBuilder.onClick = new LanguageClickAction(this, 1);
		AboutActionItem langBuilder = itemBuilder.build();
		settings.items.add(langBuilder);

		AboutCard settingsSec = settings.build();
		rootBuilder.cards.add(settingsSec);

		AboutCard.Builder support = new AboutCard.Builder();
		support.title = R.string.support_label;

		// Each support row appears only when its string resource is non-empty. An empty
		// support_faq drops that row, and if all four are empty the support card keeps its title
		// but has no items.
		String faq = getString(R.string.support_faq);
		if (!TextUtils.isEmpty(faq)) {
			itemBuilder = new AboutActionItem.Builder();
			itemBuilder.icon = R.drawable.ic_about_faq;
			itemBuilder.text = R.string.faq_label;
			itemBuilder.subText = faq;
			itemBuilder.onClick = new FaqClickAction(this, faq);
			AboutActionItem faqBuilder = itemBuilder.build();
			support.items.add(faqBuilder);
		}

		String website = getString(R.string.support_website);
		if (!TextUtils.isEmpty(website)) {
			itemBuilder = new AboutActionItem.Builder();
			itemBuilder.icon = R.drawable.ic_about_website;
			itemBuilder.text = R.string.website_label;
			itemBuilder.subText = website;
			itemBuilder.onClick = new WebsiteClickAction(this, website);
			AboutActionItem websiteBuilder = itemBuilder.build();
			support.items.add(websiteBuilder);
		}

		String email = getString(R.string.support_email);
		if (!TextUtils.isEmpty(email)) {
			itemBuilder = new AboutActionItem.Builder();
			itemBuilder.icon = R.drawable.ic_about_email;
			itemBuilder.text = R.string.email_label;
			itemBuilder.subText = email;
			// The action receives the email string itself, so a click acts on exactly the value
			// shown as the subtext.
			itemBuilder.onClick = new MixedObserver(this, email, 2);
			AboutActionItem emailBuilder = itemBuilder.build();
			support.items.add(emailBuilder);
		}

		String phone = getString(R.string.support_phone);
		if (!TextUtils.isEmpty(phone)) {
			itemBuilder = new AboutActionItem.Builder();
			itemBuilder.icon = R.drawable.ic_about_phone;
			itemBuilder.text = R.string.phone_label;
			itemBuilder.subText = phone;
			itemBuilder.onClick = new PhoneClickAction(this, phone, 2);
			AboutActionItem phoneBuilder = itemBuilder.build();
			support.items.add(phoneBuilder);
		}

		AboutCard supportSec = support.build();
		rootBuilder.cards.add(supportSec);

		AboutCard.Builder legal = new AboutCard.Builder();
		legal.title = R.string.legal_label;

		// Both legal rows are always added, and their subtexts show the link strings from
		// resources.
		itemBuilder = new AboutActionItem.Builder();
		itemBuilder.icon = R.drawable.ic_baseline_link_24;
		itemBuilder.text = R.string.privacy_policy;
		itemBuilder.subText = getString(R.string.link_privacy_policy);
		itemBuilder.onClick = new PrivacyPolicyClickAction(this);
		AboutActionItem policyBuilder = itemBuilder.build();
		legal.items.add(policyBuilder);

		itemBuilder = new AboutActionItem.Builder();
		itemBuilder.icon = R.drawable.ic_baseline_link_24;
		itemBuilder.text = R.string.term_of_use;
		itemBuilder.subText = getString(R.string.link_terms_of_use);
		itemBuilder.onClick = new ViewHolderCallback(this);
		AboutActionItem termsBuilder = itemBuilder.build();
		legal.items.add(termsBuilder);

		AboutCard legalSect = legal.build();
		rootBuilder.cards.add(legalSect);

		// The login state is read once while the list is built, so logging in or out afterwards
		// does not add or remove this card.
		if (activityModel.isLoggedIn()) {
			AboutCard.Builder account = new AboutCard.Builder();

			itemBuilder = new AboutActionItem.Builder();
			itemBuilder.text = R.string.logout_label;
			itemBuilder.onClick = new LogoutClickAction(this, 3);
			AboutActionItem logoutBuilder = itemBuilder.build();
			account.items.add(logoutBuilder);

			itemBuilder = new AboutActionItem.Builder();
			itemBuilder.text = R.string.disable_account_label;
			itemBuilder.onClick = new ListSubmitObserver(this);
			AboutActionItem disableBuilder = itemBuilder.build();
			account.items.add(disableBuilder);

			AboutCard accountSec = account.build();
			rootBuilder.cards.add(accountSec);
		}

		return new AboutList(rootBuilder, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requireActivity throws if the fragment is not yet attached.
		activityModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
	}
}
