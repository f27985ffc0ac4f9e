/*
 * Drives an onboarding layout from four booleans (selected, visible, expanded and enabled) plus an
 * included header binding held as toggle. setSelected ORs bit 0x2, setVisible 0x4, setExpanded 0x8
 * and setEnabled 0x10, while invalidateAll sets 0x20 and also invalidates toggle. executeBindings
 * derives higher bits within a single pass to record which side each condition took. From them it
 * picks the header's title and subtitle strings and the visibility of the buttons, containers,
 * title and options list. It finishes by running toggle's own pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;

@SuppressWarnings("unchecked")
public class OnboardingBinding2 extends OptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) contains one included layout whose binding object fills slot 8. Slot
        // 8 is passed to the superclass as toggle.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[]{"view_onboarding_header_label"}
                , new int[]{8}
                , new int[]{R.layout.view_onboarding_header_label});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 and 10 come from view IDs. Together with the include they make up the 11 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.setup_title, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout stateContainerSecond;
    @NonNull
    private final android.widget.LinearLayout stateContainerThird;
    @NonNull
    private final android.widget.TextView title;
    @NonNull
    private final android.widget.LinearLayout titleContainer;
    /**
     * Bits 0x1–0x20 are set outside executeBindings. Everything above 0x20 is derived inside it.
     */
    private long mDirtyFlags = -1L;

    public OnboardingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private OnboardingBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root, @NonNull final Object[] bindings) {
        // The value 1 reserves one observed local field. That field is the included binding at
        // slot 8, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (LabelTextBinding) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[10]
        );
        this.rightButton.setTag(null);
        this.leftButton.setTag(null);
        // Registering the included binding ties it to this one for the onFieldChange events and
        // the executeBindingsOn call below.
        setContainedBinding(this.toggle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[2];
        this.titleContainer.setTag(null);
        this.stateContainerSecond = (android.widget.LinearLayout) bindings[6];
        this.stateContainerSecond.setTag(null);
        this.stateContainerThird = (android.widget.LinearLayout) bindings[7];
        this.stateContainerThird.setTag(null);
        this.options.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views as well.
        toggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this object's own
        // bits are clear.
        if (toggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 331, 273, 1 and 257 map to selected, visible, expanded and enabled. Each value is
        // unboxed, so a null value throws.
        if (331 == variableId) {
            setSelected((boolean) variable);
        } else if (273 == variableId) {
            setVisible((boolean) variable);
        } else if (1 == variableId) {
            setExpanded((boolean) variable);
        } else if (257 == variableId) {
            setEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        toggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((LabelTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(LabelTextBinding headerContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change at field id 0 of the included binding marks bit 0x1 and returns
                    // true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every branch in this pass sees the same four values.
        boolean selected = this.selected;
        boolean visible = this.visible;
        boolean expanded = this.expanded;
        boolean enabled = this.enabled;
        // resolve the dirty bits of the conditional string lookups
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        boolean hidden = false;
        boolean notVisible;
        // Mask 0x34 means visible, enabled or a full refresh is dirty. In that case notVisible
        // marks 0x2000 when hidden and 0x1000 when shown.
        if ((dirtyFlags & 0x34L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            notVisible = !visible;
            if ((dirtyFlags & 0x34L) != 0) {
                if (notVisible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            notVisible = false;
        }
        // Mask 0x2e means selected, visible, expanded or a full refresh is dirty. Expanded marks
        // 0x800 and 0x200000, and collapsed marks 0x400 and 0x100000, which gate the
        // collapsed-state strings below.
        long expandedFlags = dirtyFlags & 0x2eL;
        boolean collapsed;
        if (expandedFlags != 0) {
            if (expandedFlags != 0) {
                if (expanded) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                }
            }
            long collapsedFlags = dirtyFlags & 0x2aL;
            if (collapsedFlags != 0) {
                // collapsed is derived only when selected, expanded or a full refresh is dirty
                // (mask 0x2a). A change to visible alone leaves it false.
                collapsed = !expanded;
                if (collapsedFlags != 0) {
                    if (collapsed) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
                    }
                }
            } else {
                collapsed = false;
            }
        } else {
            collapsed = false;
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            // When collapsed (0x400), visible chooses 0x20000 or 0x10000 for the title lookup and
            // 0x800000 or 0x400000 for the subtitle lookup. For example, a full refresh with
            // expanded false and visible true sets 0x400 and 0x100000, then 0x20000 and 0x800000.
            if ((dirtyFlags & 0x400L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        boolean shownWhenCollapsed = true;
        // Bit 0x2000 is set only when visible is false. This is therefore !enabled in the hidden
        // state and false otherwise.
        boolean notEnabled = (dirtyFlags & 0x2000L) != 0 ? !enabled : false;
        boolean stateThirdVisible;
        boolean skipVisible;
        if ((dirtyFlags & 0x2aL) != 0) {
            // stateContainerThird shows only when collapsed and selected. The right button always
            // shows when collapsed, and when expanded it shows only if selected.
            stateThirdVisible = collapsed ? selected : false;
            skipVisible = !collapsed ? selected : shownWhenCollapsed;
        } else {
            stateThirdVisible = false;
            skipVisible = false;
        }
        // Whenever mask 0x34 matches, this works out to !visible && !enabled. That is also the
        // only time titleContainer is updated below.
        boolean titleContainerVisible = (dirtyFlags & 0x34L) != 0 && notVisible ? notEnabled : hidden;
        java.lang.String stateTitle;
        java.lang.String stateSubtitle;
        if ((dirtyFlags & 0x820000L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // When collapsed and visible, selected picks one of two resource strings for each of
            // the title and subtitle. For example, selected true takes the first id in each
            // ternary.
            stateTitle = (dirtyFlags & 0x20000L) != 0 ? getRoot().getResources().getString(selected ? 2131956687 : 2131956678) : null;
            stateSubtitle = (dirtyFlags & 0x800000L) != 0 ? getRoot().getResources().getString(selected ? 2131956689 : 2131956676) : null;
        } else {
            stateTitle = null;
            stateSubtitle = null;
        }
        // When collapsed and not visible, fixed resource strings override both values. When 0x400
        // is clear, meaning not collapsed in this pass, both are reset to null.
        if ((dirtyFlags & 0x400L) != 0) {
            if (!visible) {
                stateTitle = getRoot().getResources().getString(2131956638);
            }
        } else {
            stateTitle = null;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (!visible) {
                stateSubtitle = getRoot().getResources().getString(2131956646);
            }
        } else {
            stateSubtitle = null;
        }
        long headerFlags = dirtyFlags & 0x2eL;
        java.lang.String headerSubtitle;
        java.lang.String headerTitle;
        if (headerFlags != 0) {
            // When expanded, the header shows a fixed pair of resource strings. Otherwise it shows
            // the collapsed-state strings chosen above.
            headerTitle = expanded ? getRoot().getResources().getString(2131956722) : stateTitle;
            headerSubtitle = expanded ? getRoot().getResources().getString(2131956723) : stateSubtitle;
        } else {
            headerTitle = null;
            headerSubtitle = null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingAdapters.setVisible(this.rightButton, skipVisible);
            ViewBindingAdapters.setVisible(this.stateContainerThird, stateThirdVisible);
        }
        if ((0x28L & dirtyFlags) != 0) {
            // The left button and stateContainerSecond follow expanded directly. They update when
            // expanded or a full refresh is dirty (mask 0x28).
            ViewBindingAdapters.setVisible(this.leftButton, expanded);
            ViewBindingAdapters.setVisible(this.stateContainerSecond, expanded);
        }
        if (headerFlags != 0) {
            // These update only under the same 0x2e mask that produced the strings, so a change to
            // enabled alone leaves the header text as it was.
            this.toggle.setTitle(headerTitle);
            this.toggle.setSubtitle(headerSubtitle);
        }
        if ((0x22L & dirtyFlags) != 0) {
            // The title view follows selected and updates on a selected change or a full refresh.
            ViewBindingAdapters.setVisible(this.title, selected);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setVisible(this.titleContainer, titleContainerVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The options list follows visible and updates on a visible change or a full refresh.
            ViewBindingAdapters.setVisible(this.options, visible);
        }
        // The included binding runs its own pending bindings last.
        executeBindingsOn(this.toggle);
    }
}
