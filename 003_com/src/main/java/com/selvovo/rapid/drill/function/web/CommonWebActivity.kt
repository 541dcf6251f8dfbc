package com.selvovo.rapid.drill.function.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import databinding.WebLayoutActivityBinding

/**
 * In-app browser: shows the title it was given and loads the URL in a WebView. Back goes back
 * inside the page history first. Also reached as 002's `lite.function.web.CommonWebActivity`.
 */
class CommonWebActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, title: String, url: String?) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    lateinit var binding: WebLayoutActivityBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebLayoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        // Links open inside this page instead of an outside browser.
        binding.webView.webViewClient = WebViewClient()
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
