/*
 * Dialog listing the given TrainNoItem entries in a vertical RecyclerView with the CustomDialog
 * style. The constructor only holds the list; onCreate attaches the layout manager, animator and a
 * fresh TrainNoAdapter, then hands the list to that adapter.
 */
package com.melverex.professional.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melverex.professional.model.entities.TrainNoItem;
import com.melverex.professional.presenter.adapter.TrainNoAdapter;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class TrainNoDialog extends Dialog {
    private List<TrainNoItem> trainNoItems;
    /**
     * Kept for building the LinearLayoutManager in onCreate.
     */
    private Context context;

    public TrainNoDialog(Context context, List<TrainNoItem> trainNoItems) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.trainNoItems = trainNoItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_no_dialog);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.train_no_dialog_recycler);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        TrainNoAdapter trainNoAdapter = new TrainNoAdapter();
        recyclerView.setAdapter(trainNoAdapter);
        trainNoAdapter.updateList(trainNoItems);
    }
}
