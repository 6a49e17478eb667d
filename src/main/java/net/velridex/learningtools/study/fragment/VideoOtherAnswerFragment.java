/*
 * A fragment with no layout or behaviour of its own, so the default onCreateView gives it no view.
 */
package net.velridex.learningtools.study.fragment;

import androidx.fragment.app.Fragment;

public class VideoOtherAnswerFragment extends Fragment {
}
