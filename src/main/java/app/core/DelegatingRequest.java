/*
 * Builds a request that layers its own input and output transforms on top of a parent request.
 * When there is no parent, it falls back to RequestSupport.defaultRequest. Transforms are merged
 * once in the constructor and kept locally. Layout, size, items, launcher, flushing and writing
 * are all answered by the parent or the default. The inherit flag decides whether copies and
 * wrapped views push the merged input transform into the parent or keep it in a new delegating
 * layer. retainParent decides whether invalidation also reaches the parent.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class DelegatingRequest extends BaseRequest
{

    public final BaseRequest parent;
    public final boolean inherit;
    public Function1 inputTransform;
    public final boolean retainParent;
    public Function1 outputTransform;
    public final long id;

    /**
     * The superclass receives the merged transforms, and the fields below copy them back from
     * baseInput and baseOutput. Each instance also takes a fresh id from EditorDefaults.nextId.
     */
    public DelegatingRequest(BaseRequest baserequest, Function1 function1, Function1 function11, boolean flag, boolean flag1)
    {
        super(0L, Bounds.EMPTY, RequestSupport.mergeInput(function1, parentInputOrDefault(baserequest), flag), RequestSupport.mergeOutput(function11, parentOutputOrDefault(baserequest)));
        parent = baserequest;
        inherit = flag;
        retainParent = flag1;
        inputTransform = baseInput;
        outputTransform = baseOutput;
        id = EditorDefaults.nextId();
    }

    // Falls back to the default request's transform when there is no parent or it has none.
    private static Function1 parentInputOrDefault(BaseRequest baserequest)
    {
        Function1 function1;
        if(baserequest == null || (function1 = baserequest.getInputTransformFn()) == null)
            function1 = RequestSupport.defaultRequest.baseInput;
        return function1;
    }

    private static Function1 parentOutputOrDefault(BaseRequest baserequest)
    {
        Function1 function1;
        if(baserequest == null || (function1 = baserequest.getOutputTransform()) == null)
            function1 = RequestSupport.defaultRequest.baseOutput;
        return function1;
    }

    @Override
    public final void drawNode(ItemSet itemset)
    {
        UiSupport.throwNotImplemented();
        throw null;
    }

    @Override
    public final BaseRequest copyWith(Function1 function1, Function1 function11)
    {
        // A new transform is merged ahead of the ones already stored, so repeated copies
        // accumulate transforms instead of replacing them.
        function1 = RequestSupport.mergeInput(function1, inputTransform, true);
        function11 = RequestSupport.mergeOutput(function11, outputTransform);
        // Without inheritance, the parent is copied with only the output transform, and the input
        // transform stays in a new non-inheriting layer that retains that parent copy. With
        // inheritance, both transforms go straight to the parent's copy.
        if(!inherit)
            return new DelegatingRequest(getParentOrDefault().copyWith(null, function11), function1, function11, false, true);
        else
            return getParentOrDefault().copyWith(function1, function11);
    }

    /**
     * Every delegated call goes through here, so a request with a null parent behaves like
     * RequestSupport.defaultRequest.
     */
    public final BaseRequest getParentOrDefault()
    {
        BaseRequest baserequest = parent;
        if(baserequest == null)
            baserequest = RequestSupport.defaultRequest;
        return baserequest;
    }

    @Override
    public final void invalidate()
    {
        invalidated = true;
        // The parent is invalidated only when this layer was created to retain it, as the layers
        // built by copyWith are.
        if(retainParent)
        {
            BaseRequest baserequest = parent;
            if(baserequest != null)
                baserequest.invalidate();
        }
    }

    @Override
    public final Bounds getLayout()
    {
        return getParentOrDefault().getLayout();
    }

    @Override
    public final Function1 getInputTransform()
    {
        return inputTransform;
    }

    @Override
    public final boolean isReady()
    {
        return getParentOrDefault().isReady();
    }

    @Override
    public final long getMeasureId()
    {
        return getParentOrDefault().getMeasureId();
    }

    @Override
    public final int getSize()
    {
        return getParentOrDefault().getSize();
    }

    @Override
    public final Function1 getOutputTransform()
    {
        return outputTransform;
    }

    @Override
    public final void prepare()
    {
        // prepare, release, setLayout, setSize and drawNode do not delegate; each calls
        // UiSupport.throwNotImplemented instead.
        UiSupport.throwNotImplemented();
        throw null;
    }

    @Override
    public final void release()
    {
        UiSupport.throwNotImplemented();
        throw null;
    }

    @Override
    public final void flush()
    {
        getParentOrDefault().flush();
    }

    @Override
    public final void write(ChangeSink sink)
    {
        getParentOrDefault().write(sink);
    }

    @Override
    public final void setLayout(Bounds bounds)
    {
        UiSupport.throwNotImplemented();
        throw null;
    }

    @Override
    public final void setSize(long l)
    {
        UiSupport.throwNotImplemented();
        throw null;
    }

    @Override
    public final void setFlags(int i)
    {
        getParentOrDefault().setFlags(i);
    }

    @Override
    public final ReadView wrap(Function1 function1)
    {
        // This mirrors copyWith: a non-inheriting layer wraps the parent's plain view with its own
        // merged input transform, while an inheriting one hands the transform to the parent's
        // wrap.
        Function1 function11 = RequestSupport.mergeInput(function1, inputTransform, true);
        if(!inherit)
            return RequestSupport.wrapSnapshot(getParentOrDefault().wrap(null), function11, true);
        else
            return getParentOrDefault().wrap(function11);
    }

    @Override
    public final CoroutineLauncher getLauncher()
    {
        return getParentOrDefault().getLauncher();
    }

    @Override
    public final ItemSet getItems()
    {
        return getParentOrDefault().getItems();
    }

    @Override
    public final Function1 getInputTransformFn()
    {
        return inputTransform;
    }
}
