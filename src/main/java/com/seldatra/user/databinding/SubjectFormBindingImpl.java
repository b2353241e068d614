/*
 * Binds a form layout to the fields of SubjectFormBinding and declares no data variables. The
 * constructor resolves seven slots with mapBindings, passes them to the superclass and schedules a
 * first pass. Each pass clears dirtyFlags and runs the included toolbar's bindings. Pending checks
 * and invalidation take in the toolbar as well as this binding's own flags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;

public class SubjectFormBindingImpl extends SubjectFormBinding {

    /**
     * Seven slots: slot 0 is the root, slot 1 the toolbar include and slots 2 to 6 the views in
     * viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 0, kept only so its binding tag can be cleared.
     */
    private final LinearLayout rootView;
    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    static {
        // The toolbar layout is included into view 0 at binding index 1.
        includes.setIncludes(0
                , new String[]{
                        "toolbar"
                }, new int[]{
                        1}, new int[]{
                        R.layout.toolbar});

        // Each input wrapper's slot comes just before its field's slot, and every number must
        // match the cast in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tlSubject, 2);
        viewsWithIds.put(R.id.etSubject, 3);
        viewsWithIds.put(R.id.tlMessage, 4);
        viewsWithIds.put(R.id.etMessage, 5);
        viewsWithIds.put(R.id.btnSubmit, 6);
    }

    public SubjectFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SubjectFormBindingImpl(DataBindingComponent component, View root,
            Object[] objects) {
        // Arguments follow the superclass parameter order, which runs opposite to slot order: slot
        // 6 first and slot 2 last.
        super(component, root, 1
                , (CustomButton) objects[6]
                , (CustomEditText) objects[5]
                , (CustomEditText) objects[3]
                , (ToolbarBinding) objects[1]
                , (TextInputLayout) objects[4]
                , (TextInputLayout) objects[2]
        );
        this.rootView = (LinearLayout) objects[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootView.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // Requests the first pass, which also binds the toolbar.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar is a separate binding, so its pass is run here to keep it in step with this
        // one.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are found clear, so pending toolbar work
        // still reports true.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, the value used where one local field is declared.
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated too, so the requested pass rebuilds both layouts.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
