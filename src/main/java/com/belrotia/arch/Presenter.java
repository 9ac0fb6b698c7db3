/*
 * Base presenter that holds its view through a weak reference and watches lifecycle events. A
 * proxy implementing the view interface stands in whenever no real view is attached, so getView
 * never returns null and calls on a missing view are logged instead of failing. ON_DESTROY
 * switches back to that proxy, and subclasses can override the empty start, resume and stop hooks.
 */
package com.belrotia.arch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class Presenter<View> implements LifecycleObserver {

    /**
     * Fallback view, built once per presenter and held strongly so its weak reference never clears
     * by itself.
     */
    private final View viewNull;

    private WeakReference<View> viewReference;

    public Presenter(final Class<View> viewClass) {
        // Proxy can only implement interfaces, so a class type is rejected here.
        if (!viewClass.isInterface()) {
            throw new IllegalArgumentException(String.format("View (%s) declaration must be a interface.", viewClass.getSimpleName()));
        }

        viewNull = (View) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class[] {viewClass}, new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals is answered by the handler itself, and every other method logs a stack
                // trace and returns null.
                if ("equals".equals(method.getName())) {
                    return method.invoke(this, args);
                }

                new IllegalStateException(String.format("There is no view (%s) attached to the run method: %s", viewClass.getSimpleName(), method.getName())).printStackTrace();
                return null;
            }
        });

        viewReference = new WeakReference<View>(viewNull);
    }

    public final View getView() {
        View view = viewReference.get();

        // If the real view was garbage collected, the fallback proxy is attached and returned
        // instead.
        if (view == null) {
            view = viewNull;
            attachInternal(view);
        }

        return view;
    }

    public void attachView(final View view) {
        attachInternal(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy(){
        attachInternal(viewNull);
    }


    /**
     * Clears the old reference before swapping, so the previous view is no longer reachable
     * through it.
     */
    private void attachInternal(View view) {
        viewReference.clear();
        viewReference = new WeakReference<>(view);
    }
}
