/*
 * Keeps process-wide registries of UI targets: views, or captcha player inputs and controls given
 * as text. Inputs and controls go into separate insertion-ordered sets, and labels go into a cache
 * keyed by view identity. A ViewTarget registers itself when built and takes its position in its
 * set as index, which feeds the fallback label. toString caches the label, and a view target
 * counts as active only after that, while it is a visible EditText. Views are held weakly, with
 * their hash captured up front.
 */
package com.solvolia.nudetect;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ViewRegistry {
    /**
     * CopyOnWriteArraySet keeps insertion order and removes duplicates by equals, so positions
     * stay stable and iteration needs no locking.
     */
    private static final Set<ViewTarget> inputTargets = new CopyOnWriteArraySet<>();
    private static final Set<ViewTarget> controlTargets = new CopyOnWriteArraySet<>();
    /**
     * Keyed by key(): the target's hashCode as text, or "17" for every view already collected.
     */
    private static final Map<String, String> labelCache = new ConcurrentHashMap<>();
    /**
     * Matches names like "app:id/email", capturing the package and the entry.
     */
    private static final Pattern RESOURCE_ID_PATTERN = Pattern.compile("^(.*):id/(.*)$");

    static void clearAll() {
        inputTargets.clear();
        controlTargets.clear();
        labelCache.clear();
    }

    /**
     * Returns a new list drawn only from the input targets.
     */
    static List<ViewTarget> activeTargets() {
        List<ViewTarget> active = new ArrayList<>();
        Iterator<ViewTarget> iterator = inputTargets.iterator();
        while(iterator.hasNext()) {
            ViewTarget target = iterator.next();
            if (target.isActive()) {
                active.add(target);
            }
        }
        return active;
    }

    private static int indexIn(ViewTarget target, Set<ViewTarget> targets) {
        // Adding first means an equal target already present keeps its slot and the new target
        // takes that index.
        targets.add(target);
        int index = 0;
        for(ViewTarget item : targets){
            if (item.equals(target)) return index;
            ++index;
        }
        return 0;
    }

    private static int indexOfTarget(ViewTarget target) {
        return target.isInput() ? indexIn(target, inputTargets) : indexIn(target, controlTargets);
    }

    /**
     * Captures id, resources and hashCode at construction, so hashing stays stable after the view
     * is collected.
     */
    private static class ViewRef {
        Resources resources;
        WeakReference<View> viewRef;
        int viewId;
        int hash;

        private ViewRef(View view) {
            this.viewRef = new WeakReference<>(view);
            if (view != null) {
                this.viewId = view.getId();
                this.resources = view.getResources();
                this.hash = view.hashCode();
            }
        }

        private String getResourceName() {
            // Without resources, as for a null view, this gives "".
            return this.resources != null ? this.resources.getResourceName(this.viewId) : "";
        }

        private View getView() {
            return viewRef.get();
        }

        private int getHash() {
            return hash;
        }
    }

    static class ViewTarget {
        private ViewRef viewRef;
        private String text;
        private TargetKind kind;
        private int textLength;
        private int index;

        ViewTarget(View view) {
            viewRef = new ViewRef(view);
            kind = TargetKind.VIEW;
            textLength = computeTextLength();
            index = ViewRegistry.indexOfTarget(this);
        }

        ViewTarget(String text, TargetKind kind) {
            this.text = text;
            this.kind = kind;
            textLength = computeTextLength();
            index = ViewRegistry.indexOfTarget(this);
        }

        private String key() {
            return viewRef != null && viewRef.getView() != null ? String.valueOf(this.hashCode()) : "17";
        }

        private String label() {
            // For views, prefix plus index (such as "ndiprinput3") remains when getResourceName
            // throws Resources.NotFoundException; a name outside the android package is reduced to
            // its entry, "app:id/email" becoming "email", while android names are kept whole.
            String prefix = isInput() ? "ndiprinput" : "ndiprcontrol";
            String ls = null;
            switch(kind) {
                case VIEW:
                    ls = prefix + index;
                    try {
                        ls = viewRef.getResourceName();
                        Matcher matcher = ViewRegistry.RESOURCE_ID_PATTERN.matcher(ls);
                        if (matcher.find() && !matcher.group(1).equals("android")) {
                            ls = matcher.group(2);
                        }
                        break;
                    } catch (Resources.NotFoundException exception) {
                        HttpUtils.log(exception.toString());
                        break;
                    }
                default:
                    // Non-view kinds use their text, and null when it is empty.
                    if (text == null || text.isEmpty()) {
                        return ls;
                    }
                    ls = text;
            }
            return ls;
        }

        private int computeTextLength() {
            int len = 0;
            switch(kind) {
                case VIEW:
                    // Read once at construction; later edits do not change textLength.
                    if (isInput() && this.viewRef.getView() != null) {
                        len = ((TextView)this.viewRef.getView()).getText().length();
                        break;
                    }
            }
            return len;
        }

        int getTextLength() {
            return this.textLength;
        }

        boolean isInput() {
            switch(kind) {
                case VIEW:
                    return this.viewRef.getView() instanceof EditText;
                case CAPTCHA_PLAYER_INPUT:
                    return true;
                default:
                    return false;
            }
        }

        boolean isVisible() {
            switch(kind) {
                case VIEW:
                    View view = viewRef.getView();
                    // 0 is View.VISIBLE.
                    return view != null && view.getVisibility() == 0;
                default:
                    return true;
            }
        }

        boolean isActive() {
            if (!isInput()) {
                return false;
            } else {
                String key = key();
                switch(kind) {
                    case VIEW:
                        // A view target becomes active only after toString has cached its label.
                        return isVisible() && ViewRegistry.labelCache.containsKey(key);
                    default:
                        return true;
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ViewTarget)) {
                return false;
            } else {
                ViewTarget other = (ViewTarget)obj;
                // Equal when hash and kind match, so two targets for the same view are equal, as
                // are text targets with the same text and kind.
                if (other.hashCode() != hashCode()) {
                    return false;
                } else {
                    return other.kind == kind;
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = 0;
            switch(kind) {
                case VIEW:
                    // Uses the hash captured at construction, not the live view.
                    hash = viewRef.getHash();
                    break;
                default:
                    if (label() != null) {
                        hash = label().hashCode();
                    }
            }
           // A text target with a null label hashes to 17.
           return hash + 17;
        }

        @Override
        public String toString() {
            String result = null;
            String key = null;
            switch(kind) {
                case VIEW:
                    key = key();
                    // The first call fixes the label; later calls return the cached value, and
                    // collected views all share the "17" entry.
                    if (!ViewRegistry.labelCache.containsKey(key)) {
                        ViewRegistry.labelCache.put(key, label());
                    }
                    result = ViewRegistry.labelCache.get(key);
                    break;
                default:
                    result = text;
            }
            return result;
        }

        static enum TargetKind {
            VIEW,
            CAPTCHA_PLAYER_CONTROL,
            CAPTCHA_PLAYER_INPUT;

            private TargetKind() {
            }
        }
    }
}
