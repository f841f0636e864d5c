/*
 * Shows a challenge's image as a tappable page. The Challenge comes from the "challenge" argument
 * in onCreate, the layout is inflated in onCreateView, and onViewCreated loads the image. It also
 * attaches a ProfileClickListener built with this fragment and type 0.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.data.models.Challenge;

public class ChallengeFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public Challenge challenge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once in onCreate so the image can be bound later in onViewCreated.
        this.challenge = (Challenge) requireArguments().getParcelable("challenge");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image);
        imageView.setImageURI(this.challenge.image);
        imageView.setOnClickListener(new ProfileClickListener(this, 0));
    }
}
