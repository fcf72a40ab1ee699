/*
 * Base activity that shows one fragment at a time in a container chosen by the subclass, picking
 * fragments by index through abstract hooks. showFragment detaches the current fragment and
 * attaches or replaces in the new one, while switchFragment keeps fragments added and toggles hide
 * and show. Both find fragments by tag, so an existing instance is reused before a new one is
 * made. The current tag survives recreation through the saved state, and initDefaultFragment runs
 * only when no fragment could be restored.
 */
package com.zalrivel.tago.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalrivel.lib.base.BaseViewModel;

public abstract class FragmentGroupActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseGotaActivity<V, VM> {
    /**
     * Tag of the shown fragment; it is the only selection state written to the saved bundle.
     */
    private String currentFragmentTag;
    protected Fragment currentFragment;
    /**
     * Starts at -1 before any fragment is shown and is not saved, so it returns to -1 after
     * recreation.
     */
    protected int currentPosition = -1;
    protected FragmentManager fragmentManager;

    protected abstract Bundle getFragmentArguments(int i);

    protected abstract Class<? extends Fragment> getFragmentClass(int i);

    protected abstract int getContainerId();

    protected abstract void initDefaultFragment();

    /**
     * Hook that receives the new index and the previous position, in that order, before
     * currentPosition is updated; by default it ignores both.
     */
    protected FragmentTransaction beginTransaction(int i, int i2) {
        return this.fragmentManager.beginTransaction();
    }

    /**
     * Does nothing when getFragmentClass returns null for the index.
     */
    public void showFragment(int i) {
        Class<? extends Fragment> fragmentClass = getFragmentClass(i);
        if (fragmentClass != null) {
            // With the default empty getFragmentTag, the class name becomes the tag, so two
            // indexes that map to the same class share one fragment instance.
            this.currentFragmentTag = TextUtils.isEmpty(getFragmentTag(i)) ? fragmentClass.getName() : getFragmentTag(i);
            Fragment target = this.fragmentManager.findFragmentByTag(this.currentFragmentTag);
            FragmentTransaction beginTransaction = beginTransaction(i, this.currentPosition);
            this.currentPosition = i;
            Fragment fragment2 = this.currentFragment;
            if (fragment2 != null) {
                // Detaching keeps the old fragment in the manager, so a later findFragmentByTag
                // can attach it again.
                beginTransaction.detach(fragment2);
            }
            if (target == null) {
                target = Fragment.instantiate(this, fragmentClass.getName());
                target.setArguments(getFragmentArguments(i));
                // replace is used only for a fragment not yet known to the manager; a known one is
                // reattached instead.
                beginTransaction.replace(getContainerId(), target, this.currentFragmentTag);
            } else {
                beginTransaction.attach(target);
            }
            this.currentFragment = target;
            beginTransaction.commit();
        }
    }

    /**
     * Unlike showFragment, this skips all work when the resolved tag equals the current one, so
     * repeated selection of the same tab is a no-op.
     */
    public void switchFragment(int i) {
        Class<? extends Fragment> fragmentClass = getFragmentClass(i);
        if (fragmentClass != null) {
            String name = TextUtils.isEmpty(getFragmentTag(i)) ? fragmentClass.getName() : getFragmentTag(i);
            if (!name.equals(this.currentFragmentTag)) {
                this.currentFragmentTag = name;
                Fragment target = this.fragmentManager.findFragmentByTag(this.currentFragmentTag);
                FragmentTransaction beginTransaction = beginTransaction(i, this.currentPosition);
                this.currentPosition = i;
                if (target == null) {
                    target = Fragment.instantiate(this, fragmentClass.getName());
                    target.setArguments(getFragmentArguments(i));
                    // New fragments are added next to the others rather than replacing them, so
                    // hidden fragments keep their state.
                    beginTransaction.add(getContainerId(), target, this.currentFragmentTag);
                    Fragment fragment = this.currentFragment;
                    if (fragment != null) {
                        beginTransaction.hide(fragment);
                    }
                } else {
                    // A fragment found by tag but not added is added again under the same tag
                    // instead of shown.
                    if (target.isAdded()) {
                        beginTransaction.show(target);
                    } else {
                        beginTransaction.add(getContainerId(), target, this.currentFragmentTag);
                    }
                    Fragment fragment2 = this.currentFragment;
                    if (fragment2 != null) {
                        beginTransaction.hide(fragment2);
                    }
                }
                this.currentFragment = target;
                beginTransaction.commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        // The tag is restored before the check below so that a fragment recreated by the manager
        // is reused instead of duplicated.
        if (bundle != null) {
            this.currentFragmentTag = bundle.getString("primary_fragment_tag");
            if (!TextUtils.isEmpty(this.currentFragmentTag)) {
                this.currentFragment = this.fragmentManager.findFragmentByTag(this.currentFragmentTag);
            }
        }
        // initDefaultFragment runs only when no tag was saved or no fragment with that tag exists.
        if (this.currentFragment == null) {
            initDefaultFragment();
        }
        super.onPostCreate(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Saving before super keeps the tag in the bundle that super passes on.
        bundle.putString("primary_fragment_tag", this.currentFragmentTag);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        Fragment fragment = this.currentFragment;
        // Removal is skipped once state is saved, because a commit after that point throws
        // IllegalStateException.
        if (fragment != null && fragment.isAdded() && !this.fragmentManager.isStateSaved()) {
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            beginTransaction.remove(this.currentFragment);
            beginTransaction.commit();
        }
        this.currentFragment = null;
        super.onDestroy();
    }

    /**
     * Default empty tag; override it to give two indexes of the same class separate instances.
     */
    protected String getFragmentTag(int i) {
        return "";
    }
}
