/*
 * Inflates the teacher layout and sets up its RecyclerView as a single horizontal row. The
 * RecyclerView is kept in a public field, and this class sets no adapter on it.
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
import net.velridex.learningtools.home.adapter.FreeVideoTeacherAdapter;

public class FreeVideoTeacherFragment extends Fragment {
    private FreeVideoTeacherAdapter freeVideoTeacherAdapter;
    public RecyclerView rvTeacher;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_teacher,container,false);
        getArguments();
        initView(view);
        return view;
    }

    private void initView(View view) {
        rvTeacher = view.findViewById(R.id.rvTeacher);
        // HORIZONTAL with reverseLayout false lays the items out left to right in one scrolling
        // row. The activity serves as the context because the fragment is attached during
        // onCreateView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        rvTeacher.setLayoutManager(linearLayoutManager);
    }
}
