/*
 * Shows a form with name, description and email fields and a toolbar back arrow that closes the
 * screen. The submit button starts disabled and half transparent. One text watcher re-checks all
 * three fields after each edit and enables the button only when every field holds text. The
 * button's touches go to a TouchListener built with a callback that calls finish().
 */
package com.bravovik.remoteforsamsung.form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import base.BaseActivity
import databinding.FormBinding
import app.touch.TouchListener

class FormActivity : BaseActivity() {
    val touchListener = TouchListener({ finish() })

    lateinit var binding: FormBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FormBinding.inflate(layoutInflater).let {
            binding = it
            setContentView(binding.root)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }


        // one watcher shared by all fields; the submit button is usable only when every field has text
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                when {
                    // The check reads all three fields rather than only s, so any field's edit
                    // re-evaluates the whole form. For example, filled name and email with an
                    // empty description keep the button disabled.
                    !binding.nameET.text.isNullOrEmpty() && !binding.descriptionET.text.isNullOrEmpty() && !binding.emailET.text.isNullOrEmpty() -> {
                        // The ?. calls skip the update when the binding's submitBt is null.
                        binding.submitBt?.apply {
                            isEnabled = true
                            alpha = 1.0f
                        }
                    }
                    else -> {
                        binding.submitBt?.apply {
                            isEnabled = false
                            alpha = 0.5f
                        }
                    }
                }
            }
        }

        binding.nameET.addTextChangedListener(textWatcher)
        binding.descriptionET.addTextChangedListener(textWatcher)
        binding.emailET.addTextChangedListener(textWatcher)

        binding.submitBt?.setOnTouchListener(touchListener)

        // Sets the starting state, because the watcher runs only after a field's text changes.
        binding.submitBt?.apply {
            isEnabled = false
            alpha = 0.5f
        }

    }


    /**
     * Returns true to report the up action handled once the activity is finishing.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
