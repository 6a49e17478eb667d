/*
 * Inflates the book recommendation layout, finds its RecyclerView by id and gives it a linear
 * layout manager tied to the host activity.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.velridex.learningtools.R;

public class BookRecommendFragment extends Fragment {

    public RecyclerView rvBookRecommend;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_recommend, container, false);
        rvBookRecommend = view.findViewById(R.id.rvBookRecommend);
        // A RecyclerView lays out no items until it has a layout manager.
        rvBookRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
