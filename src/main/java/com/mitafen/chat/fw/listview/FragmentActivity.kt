/*
 * Opens any fragment class in its own activity. startFragment packs the class name and an argument
 * map into the intent, and onCreate instantiates that class and adds it over the whole window.
 */
package com.mitafen.chat.fw.listview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hosts one fragment, given by class name, filling the whole content; the string arguments
 * become the fragment's arguments.
 */
class FragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Throws when the class extra is missing. The fragment factory needs the class to have
            // a public no-argument constructor.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(KEY_FRAGMENT_CLASS)!!)
            fragment.arguments = intent.getBundleExtra(KEY_FRAGMENT_ARGS)
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        private const val KEY_FRAGMENT_CLASS = "fragmentClass"
        private const val KEY_FRAGMENT_ARGS = "fragmentArgs"

        @JvmStatic
        fun startFragment(activity: Activity?, clazz: Class<out Fragment>, args: Map<*, *>?) {
            val bundle = Bundle()
            // Keys and values both become strings, so a value of 21 arrives as "21" and the
            // fragment reads it with getString.
            args?.forEach { (key, value) -> bundle.putString(key?.toString(), value?.toString()) }
            activity?.startActivity(
                Intent(activity, FragmentActivity::class.java)
                    .putExtra(KEY_FRAGMENT_CLASS, clazz.name)
                    .putExtra(KEY_FRAGMENT_ARGS, bundle)
            )
        }
    }
}
