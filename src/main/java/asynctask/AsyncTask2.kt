/*
 * Runs a job in three steps: execute starts a coroutine on the main dispatcher that calls
 * onPreExecute, then callAsync runs doInBackground on the IO dispatcher and stores its return in
 * result. After that, it launches onPostExecute on the main dispatcher.
 */
package asynctask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An AsyncTask replacement built on kotlinx.coroutines: onPreExecute and
 * onPostExecute run on the main dispatcher, doInBackground on the IO dispatcher.
 */
abstract class AsyncTask2 {

    private var result: Any? = null

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg input: Any?): Any?

    abstract fun onPostExecute(result: Any?)

    private suspend fun callAsync(vararg input: Any?) {
        withContext(Dispatchers.IO) {
            result = doInBackground(*input)
        }
        // onPostExecute reads the shared result field only when this coroutine runs, so a
        // setResult call in between changes what it receives.
        GlobalScope.launch(Dispatchers.Main) {
            onPostExecute(result)
        }
    }

    fun <T> execute(vararg input: T) {
        GlobalScope.launch(Dispatchers.Main) {
            onPreExecute()
            callAsync(*input.copyOf())
        }
    }

    fun setResult(result: Any?) {
        this.result = result
    }

    fun getResult(): Any? {
        return result
    }

}
