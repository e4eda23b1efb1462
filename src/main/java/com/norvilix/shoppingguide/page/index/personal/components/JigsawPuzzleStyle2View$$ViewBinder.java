/*
 * Links the root layout and recyclerView fields of a JigsawPuzzleStyle2View to the views with
 * those ids under the source, and sets both fields to null again on unbind.
 */
package com.norvilix.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app556321.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent. The quoted text names the target field in
        // that failure message.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");

        view = finder.findRequiredView(source, R.id.recycerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycerview, "field 'recyclerView'");

    }

    @Override
    public void unbind(T target) {
        // Drops both references so that the target no longer holds the views after unbinding.
        target.root = null;
        target.recyclerView = null;
    }
}
