/*
 * Builds ViewHolder instances by reflection. create picks a constructor once from a holder class
 * and a fixed argument list, and createHolder calls it each time a row needs a new holder. A
 * non-static inner holder class gets the outer object added as its first argument.
 */
package com.tencent.tws.phoneside.market.views.adapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public final class ViewHolderCreator<T> implements ViewHolderFactory<T> {

	private final Constructor<?> constructor;
	private Object[] args;
	
	private ViewHolderCreator(Constructor<?> constructor, Object[] args) {
		this.constructor = constructor;
		this.args = args;
	}

	public static <ItemDataType> ViewHolderFactory<ItemDataType> create (Object contextObject, Class<?> viewHolderClass, Object... args) {

		if (viewHolderClass == null) {
			throw new IllegalArgumentException("ViewHolderClass is null.");
		}

        // A non-static inner class takes its enclosing instance as a hidden first constructor
        // parameter, which is why contextObject is added here.
        boolean needContextObject = viewHolderClass.getEnclosingClass() != null && !Modifier.isStatic(viewHolderClass.getModifiers());

        Object[] newArgs = new Object[needContextObject ? args.length + 1 : args.length];
        int externalCount;

        if (needContextObject) {
            newArgs[0] = contextObject;
            externalCount = 1;
        } else {
            externalCount = 0;
        }

        if (args.length > 0) {
            System.arraycopy(args, 0, newArgs, externalCount, args.length);
        }

        // Parameter types come from each argument's runtime class, so the constructor must declare
        // exactly those classes. A null argument throws NullPointerException here. For example, an
        // inner holder with one String argument is looked up as (outer object's class, String).
        Class[] parameterTypes = new Class[newArgs.length];

        for (int i = 0; i < newArgs.length; i++) {
            parameterTypes[i] = newArgs[i].getClass();
        }

		Constructor constructor = null;
		try {
			constructor = viewHolderClass.getDeclaredConstructor(parameterTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace(); 
		}

		if (constructor == null) {
			throw new IllegalArgumentException("ViewHolderClass can not be initiated");
		}

		return new ViewHolderCreator<ItemDataType>(constructor, newArgs);
	}

	@Override
	public final ViewHolder<T> createHolder() {
		Object holder = null;

		try {
			boolean isAccessible = constructor.isAccessible();
			if(!isAccessible) {
				// Access is opened only for the call and closed again afterwards, so a private
				// constructor can still be used.
				constructor.setAccessible(true);
			}
			holder = constructor.newInstance(args);
			if (!isAccessible) {
				constructor.setAccessible(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (holder == null || !(holder instanceof ViewHolder)) {
			throw new IllegalArgumentException("ViewHolderClass can not be initiated");
		}

		return (ViewHolder<T>) holder;
	}

}
