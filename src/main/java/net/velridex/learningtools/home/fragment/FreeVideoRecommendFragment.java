/*
 * Inflates the free-course recommendation layout and gives its RecyclerView a vertical
 * LinearLayoutManager. No adapter is attached in this class, so the list shows no rows from this
 * code alone.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.adapter.RecommendAdapter;

//课程推荐
public class FreeVideoRecommendFragment extends Fragment {
    private RecommendAdapter recommendAdapter;
    private RecyclerView rvFreeRecommend;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_reccommend, container, false);
        rvFreeRecommend = view.findViewById(R.id.rvFreeRecommend);
        // A RecyclerView without a layout manager lays out nothing, so this has to be set before
        // any adapter can show rows. getContext() is usable here because onCreateView runs while
        // the fragment is attached.
        rvFreeRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
