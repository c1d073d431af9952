package com.bribeza.base.timer;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GramsTransitFeedback manager. This class is a singleton.
 * @see GramsTransitFeedback
 */
public class FeedbackManager {
    private static final String TAG = "CountDownTask";
    /**
     * Keyed by expected finish time (the duration passed to attach), so views attached with the
     * same duration share one feedback. The synchronized LinkedHashMap iterates in insertion
     * order.
     */
    private volatile Map<Long, GramsTransitFeedback> feedbackMap;
    /**
     * Keyed by the id from ViewAware.getViewId; each key holds at most one feedback.
     */
    private volatile SparseArray<GramsTransitFeedback> feedbackArray;

    private static FeedbackManager instance;

    /**
     * @see #removeFeedback(View)
     * @param view A view.
     * @param feedback A <code>GramsTransitFeedback</code>.
     * @return The previous <code>GramsTransitFeedback</code> of the view, or <code>null</code>.
     */
    private GramsTransitFeedback replaceFeedback(View view, GramsTransitFeedback feedback) {
        // Double-checked lazy creation; the volatile field lets other threads see the array only
        // once it is fully built.
        if (feedbackArray == null) {
            synchronized (this) {
                if (feedbackArray == null) {
                    feedbackArray = new SparseArray<GramsTransitFeedback>();
                }
            }
        }

        ViewAware wrap = new ViewAware(view);
        int code = wrap.getViewId();
        synchronized (this) {
            GramsTransitFeedback cur = feedbackArray.get(code);
            // Attaching the same feedback again leaves the array and the feedback untouched.
            if (cur != feedback) {
                // if current exist, then we should clear it
                if (cur != null) {
                    // The old feedback is told to release this view before the new one takes its
                    // slot.
                    cur.IdiomIssuingKilocalorie(view);
                }
                // SparseArray.append falls back to put for an existing key, so the old entry is
                // replaced.
                feedbackArray.append(code, feedback);
            }
            // Returns the previous entry even when it is the same object as feedback.
            return cur;
        }
    }

    /**
     * @return The singleton instance.
     */
    public static FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;

    }

    /**
     * Remove a <code>GramsTransitFeedback</code>.
     * @param view A view.
     * @return The <code>GramsTransitFeedback</code> removed.
     */
    private GramsTransitFeedback removeFeedback(View view) {
        ViewAware wrap = new ViewAware(view);
        int code = wrap.getViewId();

        GramsTransitFeedback feedback = null;

        // A null array means nothing was ever attached, so null is returned.
        if (feedbackArray != null) {
            synchronized (this) {
                feedback = feedbackArray.get(code);

                if (feedback != null) {
                    feedbackArray.remove(code);
                }
            }
        }

        return feedback;
    }

    /**
     * @see SystemClock#elapsedRealtime()
     * @return Current system time.
     */
    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Clear the <code>GramsTransitFeedback</code> of a view. If this is the only one, then
     * clear all.
     * @see #clearAll()
     * @param view A view.
     */
    public void clearFeedback(View view) {
        GramsTransitFeedback feedback = removeFeedback(view);

        final boolean clearAll;
        // Size is read after the removal, so clearing the last view tears down every feedback in
        // the map, not only this one.
        if (feedbackArray != null) {
            synchronized (this) {
                clearAll = feedbackArray.size() == 0;
            }
        } else {
            clearAll = false;
        }

        // In this branch the removed feedback does not get IdiomIssuingKilocalorie; map entries
        // get FormsIterateEnumeration inside clearAll.
        if (clearAll) {
            clearAll();
        } else if (feedback != null) {
            feedback.IdiomIssuingKilocalorie(view);
        }
    }

    /**
     * Clear all the <code>GramsTransitFeedback</code>s.
     */
    public void clearAll() {
        // Map entries get FormsIterateEnumeration before removal; array entries are only dropped.
        if (feedbackMap != null) {
            synchronized (this) {
                Collection<GramsTransitFeedback> values = feedbackMap.values();

                for (GramsTransitFeedback feedback : values) {
                    if (feedback != null) {
                    	feedback.FormsIterateEnumeration();
                    }
                }

                feedbackMap.clear();
            }
        }

        if (feedbackArray != null) {
            synchronized (this) {
                feedbackArray.clear();
            }
        }
    }

    /**
     * @see #removeFeedback(View)
     * @param absoluteTime The time when finished.
     * @return A <code>GramsTransitFeedback</code>.
     */
    protected GramsTransitFeedback removeFeedbackById(long absoluteTime) {
        if (feedbackMap != null) {
            synchronized (this) {
                return feedbackMap.remove(absoluteTime);
            }
        }

        return null;
    }

    /**
     * Recycle the <code>GramsTransitFeedback</code>.
     * @param absoluteTime The time when finished.
     */
    protected void recycleById(long absoluteTime) {
        // FormsIterateEnumeration runs only when a feedback was stored under that exact time.
        GramsTransitFeedback feedback = removeFeedbackById(absoluteTime);
        if (feedback != null) {
            feedback.FormsIterateEnumeration();
        }
    }

    /**
     * Attach a callback to a view. NOTE, only one <code>GramsTransitFeedback</code> is allowed
     * to attach to a view at a time. If there are already a <code>GramsTransitFeedback</code>,
     * then the previous one is detached.
     * 
     * @param view A view.
     * @param interval Interval to callback.
     * @param duration How much time does this count down task last.
     * @param unit Time unit.
     * @return <code>this</code> object.
     */
    public FeedbackManager attach(View view, long interval, long duration,
                                     GramsTransitFeedback.HomeBundleGranularity unit) {

        // Duration is the map key: attach(a, 1000, 60000, u) and attach(b, 500, 60000, u) both get
        // the feedback keyed 60000.
        GramsTransitFeedback feedback = getOrCreateFeedback(duration, true);

        // the previous one of this view is cleared here
        replaceFeedback(view, feedback);

        feedback.HomeRematchMetering(view, interval, unit);

        return this;
    }

    /**
     * @return A list of <code>GramsTransitFeedback</code>s, or <code>null</code> if there is none.
     */
    public List<GramsTransitFeedback> getFeedbacks() {
        // Returns null, not an empty list, when the map is missing or empty.
        GramsTransitFeedback feedback = null;
        List<GramsTransitFeedback> list = null;
        if (feedbackMap != null) {
            synchronized (this) {
                Collection<GramsTransitFeedback> values = feedbackMap.values();
                for (GramsTransitFeedback countDownFeedback : values) {
                    if (list == null) {
                        list = new ArrayList<GramsTransitFeedback>();
                    }
                    feedback = countDownFeedback;
                    list.add(feedback);
                }
            }
        }

        return list;
    }


    /**
     * Get or create a <code>GramsTransitFeedback</code> instance, if <code>create</code> is false,
     * no instance will be created.
     * @param expectedFinishedTime The time when finished.
     * @param create <code>true</code> to create if it is not existed or <code>false</code> to
     * not create. 
     * @return A <code>GramsTransitFeedback</code>.
     */
    protected GramsTransitFeedback getOrCreateFeedback(long expectedFinishedTime, boolean create) {
        if (!create) {
            // This read takes no lock on this; the map itself is synchronized.
            return feedbackMap != null ? feedbackMap.get(expectedFinishedTime) : null;
        }

        if (feedbackMap == null) {
            synchronized (this) {
                if (feedbackMap == null) {
                    feedbackMap = Collections.synchronizedMap(new LinkedHashMap<Long, GramsTransitFeedback>());
                }
            }
        }

        // Lookup and insert share one lock so two threads cannot create two feedbacks for the same
        // time.
        synchronized (this) {
            GramsTransitFeedback feedback = feedbackMap.get(expectedFinishedTime);
            if (feedback == null) {
                feedback = new GramsTransitFeedback(expectedFinishedTime);
                feedbackMap.put(expectedFinishedTime, feedback);
            }
            return feedback;
        }
    }

    /**
     * Get a <code>GramsTransitFeedback</code> by time.
     * @param expectedFinishedTime The time when finished.
     * @return A <code>GramsTransitFeedback</code>.
     */
    public GramsTransitFeedback getFeedback(long expectedFinishedTime) {
        // create must be false here, do not create on read
        return getOrCreateFeedback(expectedFinishedTime, false);
    }
}
