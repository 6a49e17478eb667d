package net.velridex.learningtools.study.fragment;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class LiveEndFragment extends Fragment {


    public LiveEndFragment() {

        // Required empty public constructor
    }

}
