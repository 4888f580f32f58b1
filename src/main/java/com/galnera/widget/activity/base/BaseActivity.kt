/*
 * Both class arguments are read by reflection from the generic superclass of the first subclass
 * below BaseActivity. Because of that, binding and viewModel are ready from onBundle on, and must
 * not be read before super.onCreate has run.
 */
package com.galnera.widget.activity.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's screens: sets the layout of [getViewId], binds it to [VB] through its static
 * bind(View), creates [VM], then calls onBundle (when there are extras), init, initListener and
 * observerUI, in that order.
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    /**
     * Set once in onCreate; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: VB
        private set
    lateinit var viewModel: VM
        private set

    abstract fun getViewId(): Int

    abstract fun onBundle(bundle: Bundle)

    abstract fun init(savedInstanceState: Bundle?)

    open fun initListener() {}

    open fun observerUI() {}

    /**
     * Runs the block with the binding as receiver, so views are named directly.
     */
    fun binding(block: VB.() -> Unit) = binding.block()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewId())
        val types = typeArguments()
        // The first child of the content frame is the root that setContentView just inflated.
        val root = (findViewById<ViewGroup>(android.R.id.content))!!.getChildAt(0)
        // A binding class without a static bind(View) makes getMethod throw here.
        binding = (types[0] as Class<VB>).getMethod("bind", View::class.java).invoke(null, root) as VB
        // Activity-scoped, so the same view model comes back after a configuration change.
        viewModel = ViewModelProvider(this)[types[1] as Class<VM>]
        // onBundle runs only when the intent carries extras; init runs either way.
        intent?.extras?.let { onBundle(it) }
        init(savedInstanceState)
        initListener()
        observerUI()
    }

    private fun typeArguments(): Array<java.lang.reflect.Type> {
        var cls: Class<*> = javaClass
        // Walks up to the class whose direct superclass is BaseActivity, so deeper subclasses work
        // too.
        while (cls.superclass != BaseActivity::class.java) cls = cls.superclass
        // That class must pass concrete classes as both arguments; a type variable would fail the
        // Class casts in onCreate.
        return (cls.genericSuperclass as ParameterizedType).actualTypeArguments
    }
}
