/*
 * Inflates a static layout and connects its login view to MultiActionClickListener2 with action
 * code 3. It keeps no state, so recreating it only rebuilds the view.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smile.android.R;

import app.listeners.MultiActionClickListener2;

public class LoginRequiredFragment extends Fragment {
    public static final int INITIAL_PAGE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_required, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup result is used directly, so the layout must contain a view with id login or
        // this line throws NullPointerException.
        view.findViewById(R.id.login).setOnClickListener(new MultiActionClickListener2(this, 3));
    }
}
