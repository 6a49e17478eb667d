package net.velridex.learningtools.mine.fragment;

import androidx.fragment.app.Fragment;

/**
 * 消息中心
 */
public class NotificationFragment extends Fragment {
}
