package net.velridex.learningtools.study.fragment;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class LiveNotStartedFragment extends Fragment {


    public LiveNotStartedFragment() {

        // Required empty public constructor
    }

}
