/*
 * Base list adapter that recycles rows through view holders: a ViewHolderCreator, given directly
 * or built by reflection in setViewHolderClass, makes a holder for each new row. The holder makes
 * the row view and is stored as its tag, and every later bind of that row reuses it. Subclasses
 * supply getCount, getItemId and the typed getItem.
 */
package com.tencent.tws.phoneside.market.views.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * Adapter whose rows are made and bound by ViewHolderBase instances from a ViewHolderCreator.
 */
public abstract class ListViewDataAdapterBase<ItemDataType> extends BaseAdapter {

    /**
     * Must be set, by the constructor or setViewHolderClass, before the first row is made, or
     * getView throws.
     */
    protected ViewHolderCreator<ItemDataType> mViewHolderCreator;

    public ListViewDataAdapterBase() {
    }

    public ListViewDataAdapterBase(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        mViewHolderCreator = viewHolderCreator;
    }

    /**
     * Rows are made by instances of viewHolderClass, built with args; a non-static inner class
     * gets enclosingInstance as its outer instance. Argument types must match the constructor's
     * exactly.
     */
    public void setViewHolderClass(Object enclosingInstance, Class<?> viewHolderClass, Object... args) {
        // A non-static class with an enclosing class takes its outer instance as a hidden first
        // constructor parameter; a top-level or static nested class does not.
        boolean inner = viewHolderClass.getEnclosingClass() != null && !Modifier.isStatic(viewHolderClass.getModifiers());
        final Object[] allArgs = new Object[inner ? args.length + 1 : args.length];
        if (inner) {
            allArgs[0] = enclosingInstance;
        }
        System.arraycopy(args, 0, allArgs, inner ? 1 : 0, args.length);
        Class<?>[] types = new Class<?>[allArgs.length];
        for (int i = 0; i < allArgs.length; i++) {
            // Types come from runtime classes, so a primitive parameter never matches (5 gives
            // Integer.class, not int.class), a subclass argument misses a base-class parameter,
            // and a null argument throws NullPointerException.
            types[i] = allArgs[i].getClass();
        }
        final Constructor<?> constructor;
        try {
            constructor = viewHolderClass.getDeclaredConstructor(types);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("ViewHolderClass can not be initiated", e);
        }
        // Lets a private or package-private holder constructor be called from this package.
        constructor.setAccessible(true);
        mViewHolderCreator = new ViewHolderCreator<ItemDataType>() {
            @SuppressWarnings("unchecked")
            @Override
            public ViewHolderBase<ItemDataType> createViewHolder(int itemViewType) {
                try {
                    // Every holder gets the same argument objects, whatever itemViewType is.
                    return (ViewHolderBase<ItemDataType>) constructor.newInstance(allArgs);
                } catch (Exception e) {
                    throw new IllegalArgumentException("ViewHolderClass can not be initiated", e);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBase<ItemDataType> holder;
        if (convertView != null && convertView.getTag() instanceof ViewHolderBase) {
            holder = (ViewHolderBase<ItemDataType>) convertView.getTag();
        } else {
            if (mViewHolderCreator == null) {
                throw new RuntimeException("view holder creator is null");
            }
            holder = mViewHolderCreator.createViewHolder(getItemViewType(position));
            convertView = holder.createView(LayoutInflater.from(parent.getContext()), position, parent);
            // The tag lets a recycled convertView bring its holder back without making a new one.
            convertView.setTag(holder);
        }
        holder.showWithData(position, getItem(position));
        return convertView;
    }

    @Override
    public abstract ItemDataType getItem(int position);
}
