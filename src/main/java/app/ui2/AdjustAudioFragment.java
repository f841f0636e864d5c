/*
 * A screen with two sliders that edit an audio delay and volume held in a fragment-scoped view
 * model, with defaults of 2500 and 100. The delay slider writes back only when a touch ends, and a
 * kind-0 ViewObserver on the delay turns each change into an AudioAdjustEvent. The volume slider
 * writes on every change through SliderChangeListener, and a kind-1 KindedCallback observes its
 * changes. onCreate must run before onViewCreated, because the view model and target are set
 * there.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.format.DelayLabelFormatter;
import app.format.VolumeLabelFormatter;
import app.listeners.KindedCallback;
import app.slider.TouchTrackingListener;
import com.google.android.material.slider.Slider;
import com.smile.android.R;

public class AdjustAudioFragment extends Fragment {

    public static final int DEFAULT_TARGET;

    public AdjustAudioViewModel viewModel;
    public int target;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Slider delay = view.findViewById(R.id.delay);
        delay.setLabelFormatter(DelayLabelFormatter.INSTANCE);
        // The slider starts from the view-model value, so after recreation it shows the last
        // committed delay rather than a layout default.
        delay.setValue(viewModel.delay.getValue());

        TouchTrackingListener listener = new TouchTrackingListener() {
            @Override
            public void onTrackingStopped(Object obj) {
                // Only the release commits the delay, so one drag emits a single delay change
                // instead of one per step.
                AdjustAudioFragment.this.viewModel.delay.postValue(((Slider) obj).getValue());
            }
            @Override
            public void onTrackingStarted(Object obj) {
            }
        };
        delay.addOnSliderTouchListener(listener);

        viewModel.delay.observe(getViewLifecycleOwner(), new ViewObserver(this, 0));

        Slider slider = view.findViewById(R.id.volume);
        slider.setLabelFormatter(VolumeLabelFormatter.INSTANCE);
        slider.setValue(viewModel.volume.getValue());

        SliderChangeListener volumeListener = new SliderChangeListener(this);
        slider.addOnChangeListener(volumeListener);

        viewModel.volume.observe(getViewLifecycleOwner(), new KindedCallback(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AdjustAudioViewModel.class);
        // requireArguments() throws if the fragment was created without arguments; a missing
        // "target" key reads as 0.
        target = requireArguments().getInt("target");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adjust_audio, container, false);
    }

    static {
        DEFAULT_TARGET = 0;
    }

    public static final class AdjustAudioViewModel extends ViewModel {
        public final MutableLiveData<Float> delay = new MutableLiveData<>(2500f);
        public final MutableLiveData<Float> volume = new MutableLiveData<>(Float.valueOf(100.0f));
    }
}
