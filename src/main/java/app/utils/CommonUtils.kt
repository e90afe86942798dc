/*
 * Shared helpers for the app's Java, Kotlin and layout code, all reachable as static methods
 * through @JvmStatic. Null-default helpers turn nullable values into plain ones. request and
 * toLiveData enqueue Retrofit calls with two different ways of reporting, and postResult maps an
 * outcome onto the ViewModelArgument kinds. The rest covers input checks, fragment transactions
 * tagged by class name, text watchers and links, spinner setup with optional hint rows, and
 * binding visibility, images, text, dates and salaries onto views.
 */
package app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import app.network.RetrofitCallbackSetup
import app.network.RetrofitCallback
import app.network.callbacks.NetworkCallback
import app.text.HintedSpinnerListener
import app.text.HintedSpinnerOffsetListener
import app.text.LinkSpan
import app.text.PositionSpinnerListener
import app.viewmodel.ViewModelArgument
import com.bumptech.glide.Glide
import com.dormedor.R
import com.dormedor.base.MyBaseApp
import com.dormedor.network.model.login.AllLocationItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's helpers: null defaults, the request runner, checks, fragments, spinners and the
 * binding adapters of the layouts.
 */
object CommonUtils {

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    @JvmOverloads
    fun orDefault(value: String?, default: String = ""): String = value ?: default

    @JvmStatic
    @JvmOverloads
    fun orDefault(value: Int?, default: Int = 0): Int = value ?: default

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    /**
     * Enqueues the call: stateHandler gets true now and false when the answer comes; a 2xx answer
     * with a body goes to onSuccess, anything else to onError, after an error dialog when
     * showLoader is true.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> request(
        context: Context,
        call: Call<T>,
        onSuccess: (Response<T>) -> Unit,
        onError: ((ResponseBody?, Throwable?) -> Unit)? = null,
        stateHandler: ((Boolean) -> Unit)? = null,
        showLoader: Boolean = true
    ) {
        // The busy state is reported before enqueue, so the true comes before any answer.
        stateHandler?.invoke(true)
        val callback = RetrofitCallback<T>()
        // The callback is wired up by RetrofitCallbackSetup before enqueue, so it is complete
        // before the call can answer.
        RetrofitCallbackSetup(context, stateHandler, onSuccess, showLoader, call, onError).invoke(callback)
        call.enqueue(callback)
    }

    /**
     * Enqueues the call and returns the LiveData that NetworkCallback fills: LoadingArgument(true)
     * now, then LoadingArgument(false) and the handler's outcome or a message.
     */
    @JvmStatic
    fun <T> toLiveData(call: Call<T>, handler: Function2<MutableLiveData<Any>, T, Unit>): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        // Setting value rather than posting it means toLiveData must be called on the main thread.
        data.value = ViewModelArgument.LoadingArgument(true)
        @Suppress("UNCHECKED_CAST")
        call.enqueue(NetworkCallback(data, handler, MyBaseApp.instance) as Callback<T>)
        return data
    }

    /**
     * A failed answer whose message holds the unauthorized text ends the session (SessionExpiredArgument);
     * any other failure posts its message (MessageArgument).
     */
    @JvmStatic
    fun postResult(data: MutableLiveData<Any>, body: Any?, result: Boolean, message: String) {
        val app = MyBaseApp.instance
        // Order matters: a true result wins whatever the message says. The unauthorized check
        // needs the app instance, so with none every failure becomes a MessageArgument. value is
        // set directly, so this must run on the main thread.
        data.value = when {
            result -> ViewModelArgument.ValueArgument(body)
            app != null && (message.contains(app.getString(R.string.unauthorized))
                    || message.contains(app.getString(R.string.unauthorized_2))) -> ViewModelArgument.SessionExpiredArgument(message)
            else -> ViewModelArgument.MessageArgument(message)
        }
    }

    /**
     * matches() needs the whole string to fit the pattern, so surrounding spaces make it fail;
     * null is false.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Only length counts: "abcde" fails and "abcdef" passes, with spaces included.
     */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean = password != null && password.length >= 6

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: String?, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, duration).show()
    }

    /**
     * A null list or no match yields ""; the first item with a matching locationId wins.
     */
    @JvmStatic
    fun getLocationName(id: Int?, list: List<AllLocationItem>?): String =
        list?.firstOrNull { it.locationId == id }?.locationName.orEmpty()

    @JvmStatic
    @JvmOverloads
    fun addFragment(fm: FragmentManager, containerId: Int = R.id.container, fragment: Fragment,
                    addToBackStack: Boolean = false, allowStateLoss: Boolean = false) {
        // The tag is the fragment's simple class name, so two fragments of one class share a tag.
        commit(fm.beginTransaction().add(containerId, fragment, tagOf(fragment)), fragment, addToBackStack, allowStateLoss)
    }

    @JvmStatic
    @JvmOverloads
    fun replaceFragment(fm: FragmentManager, containerId: Int = R.id.container, fragment: Fragment,
                        addToBackStack: Boolean = false, allowStateLoss: Boolean = false) {
        commit(fm.beginTransaction().replace(containerId, fragment, tagOf(fragment)), fragment, addToBackStack, allowStateLoss)
    }

    private fun commit(transaction: FragmentTransaction, fragment: Fragment, addToBackStack: Boolean, allowStateLoss: Boolean) {
        if (addToBackStack) transaction.addToBackStack(tagOf(fragment))
        // commit throws once the FragmentManager has saved its state; commitAllowingStateLoss goes
        // ahead, and the change can be lost on restore.
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    @JvmStatic
    @JvmOverloads
    fun findCurrentFragment(fm: FragmentManager, containerId: Int = R.id.container): Fragment? =
        fm.findFragmentById(containerId)

    @JvmStatic
    fun tagOf(any: Any): String = any.javaClass.simpleName

    @JvmStatic
    fun afterTextChanged(editText: EditText, onChange: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable reaches onChange as the text "null", since Kotlin's toString on a
            // null value gives that.
            override fun afterTextChanged(s: Editable?) = onChange(s.toString())
        })
    }

    /**
     * Makes each given part of the text a link that runs its listener.
     */
    @JvmStatic
    fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val text = SpannableString(textView.text)
        for (link in links) {
            // Only the first occurrence of each phrase becomes a link; a phrase not found in the
            // text is skipped.
            val start = text.indexOf(link.first)
            if (start >= 0) {
                text.setSpan(LinkSpan(link), start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun setupSpinner(spinner: Spinner, items: Array<String>, onSelected: (Int) -> Unit) {
        setupListSpinner(spinner, items.toList(), onSelected, null)
    }

    /**
     * Years of experience, 0 to 30; with a hint, the hint is row 0 and passes -1.
     */
    @JvmStatic
    fun setupYearSpinner(spinner: Spinner, hint: String?, onSelected: (Int) -> Unit) {
        // Row text: 0 gives "0 Year", 1 gives "1 Year" and 2 gives "2 Years"; there are 31 rows,
        // or 32 with the hint.
        val years = (0..30).map { "$it ${if (it > 1) "Years" else "Year"}" }
        setAdapter(spinner, if (hint != null) listOf(hint) + years else years)
        spinner.onItemSelectedListener = HintedSpinnerListener(hint, onSelected)
    }

    @JvmStatic
    fun setupListSpinner(spinner: Spinner, items: List<String>, onSelected: (Int) -> Unit, hint: String?) {
        // With a hint, adapter row n holds items[n-1]; without one, rows and items line up, and
        // each case gets its own listener.
        setAdapter(spinner, if (hint != null) listOf(hint) + items else items)
        spinner.onItemSelectedListener =
            if (hint != null) HintedSpinnerOffsetListener(hint, onSelected) else PositionSpinnerListener(onSelected)
    }

    private fun setAdapter(spinner: Spinner, items: List<String>) {
        val adapter = ArrayAdapter(spinner.context, R.layout.spinner_item, items)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinner.adapter = adapter
    }

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean?) {
        // null and false both give GONE, so the view takes no space.
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, isLibraryContent: Boolean?, placeholder: Drawable?) {
        // A null or empty url shows the placeholder without any Glide request.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(placeholder)
        } else {
            Glide.with(view).load(url).placeholder(placeholder).into(view)
        }
    }

    /**
     * Resume-library content comes as HTML; other text is shown as it is.
     */
    @JvmStatic
    @JvmOverloads
    fun bindText(view: TextView, text: String?, isLibraryContent: Boolean? = false) {
        // A null flag counts as plain text; null text shows as empty.
        if (isLibraryContent == true) bindHtml(view, text) else view.text = text.orEmpty()
    }

    @JvmStatic
    fun bindHtml(view: TextView, text: String?) {
        // API 24 and up takes the mode flag; older versions use the one-argument form.
        view.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        else Html.fromHtml(text.orEmpty())
    }

    /**
     * Shows a yyyy-MM-dd... date as dd MMM yyyy; anything else as it comes.
     */
    @JvmStatic
    fun bindPostedDate(view: TextView, postedDate: String?) {
        val date = postedDate?.let {
            // Only the first ten characters are parsed, with a fixed UK locale; a ParseException
            // is caught by runCatching and leaves date null.
            runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(it.take(10)) }.getOrNull()
        }
        // Unparsable input is shown unchanged, and null shows as empty.
        view.text = if (date != null) SimpleDateFormat("dd MMM yyyy", Locale.UK).format(date) else postedDate.orEmpty()
    }

    @JvmStatic
    fun bindSalary(view: TextView, minSalary: Float?, salaryType: String?, salary: String?, currency: String?,
                   showCurrency: Boolean?) {
        // An explicit salary string wins. Otherwise a minSalary above 0 is rounded, so 25000.6
        // gives "25001". Otherwise nothing is shown.
        val amount = if (!salary.isNullOrEmpty()) salary
        else if (minSalary != null && minSalary > 0) String.format(Locale.UK, "%.0f", minSalary) else ""
        // With showCurrency true, currency "EUR" and type "per year", 25001 shows as "EUR25001 per
        // year"; empty parts are dropped, so no stray space appears.
        view.text = if (amount.isEmpty()) "" else
            listOf((if (showCurrency == true) currency.orEmpty() else "") + amount, salaryType.orEmpty())
                .filter { it.isNotEmpty() }.joinToString(" ")
    }

    @JvmStatic
    fun bindSelection(view: TextView, selected: Boolean?) {
        // null counts as not selected.
        view.isSelected = selected == true
    }

    @JvmStatic
    fun bindState(view: View, enabled: Boolean?) {
        // null counts as disabled.
        view.isEnabled = enabled == true
    }
}
