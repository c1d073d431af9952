package com.bribeza.base.timer;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Weak reference {@link android.view.View}
 */
class ViewAware {
	@SuppressWarnings("unused")
	private static final String NAME = "ViewAware";
	
    /**
     * Weak, so the wrapper does not keep the view alive.
     */
    protected Reference<View> reference;

    /**
     * Constructor
     *
     * @param view {@link android.view.View} to reference
     */
    public ViewAware(View view) {
        if (view == null) 
        	throw new IllegalArgumentException("view must not be null");

        this.reference = new WeakReference<View>(view);
    }

    public int getViewId() {
    	View view = reference.get();
    	// Views without an id all share View.NO_ID as key. A collected view yields this wrapper's
    	// identity hash instead.
    	return view == null ? super.hashCode() : view.getId(); 
    }
    
    /**
     * Returns view attached to this {@link ViewAware}
     */
    public View getView() {
        return reference.get();
    }

    /**
     * Returns <b>true</b> if reference {@link android.view.View} was collected by GC otherwise returns <b>false</b>.
     */
    public boolean isCleared() {
        return reference.get() == null;
    }
}
