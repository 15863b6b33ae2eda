/*
 * Lists the rows returned by the task DAO and deletes a row when the user taps it. Loading and
 * deleting each run in an AsyncTask background thread and finish on the main thread. A load
 * replaces the RecyclerView adapter. A delete shows a toast and starts a fresh load, so the list
 * is rebuilt after every removal. onResume recolours the toolbar and list from a stored theme
 * colour, and attachBaseContext fixes the font scale before any resources are read.
 */
package vpn.vpnpro.vpnbrowser.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.adapter.TasksAdapter
import vpn.vpnpro.vpnbrowser.database.DatabaseClient
import vpn.vpnpro.vpnbrowser.utils.Task

class ShowDatabaseActivity : AppCompatActivity()  {

    private lateinit var adapter: TasksAdapter
    private lateinit var recyclerView:RecyclerView

    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_showdatabase_actvity)

        toolbar = findViewById<Toolbar>(R.id.toolbar)

        recyclerView = findViewById(R.id.recyclerview_tasks)
        toolbar = findViewById(R.id.toolbar)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The result arrives after onCreate returns, so recyclerView must already be assigned
        // here.
        getTasks()

        setSupportActionBar(toolbar);
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
    }


    private fun getTasks() {
        class GetTasks : AsyncTask<Void?, Void?, List<Task>>() {
            override fun onPostExecute(tasks: List<Task>) {
                super.onPostExecute(tasks)
                // Reverses the DAO's list in place, so the last row returned by getAll is shown
                // first.
                Collections.reverse(tasks)
                // Every load builds a new adapter instead of updating the old one, and a click
                // passes the task to deleteTask; the !! throws if the adapter reports a null task.
                adapter = TasksAdapter(this@ShowDatabaseActivity, tasks, object : TasksAdapter.OnItemClickListener {
                        override fun onItemClick(task: Task?) {
                            deleteTask(task!!)
                        }
                    })
                recyclerView.adapter = adapter
            }

            /**
             * The !! calls throw if the client or its DAO is null.
             */
            override fun doInBackground(vararg voids: Void?): List<Task>? {
                val taskList: List<Task> =
                    DatabaseClient.getInstance(applicationContext)!!.appDatabase
                        .taskDao()!!
                        .getAll()
                return taskList
            }
        }

        GetTasks().execute()
    }


     fun deleteTask(task: Task) {
        class DeleteTask : AsyncTask<Void?, Void?, Void?>() {
            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                Toast.makeText(applicationContext, "Item delete Sucessfully", Toast.LENGTH_LONG).show()
                // Reloads the whole list after the delete, which is how the removed row leaves the
                // screen.
                getTasks()
            }

            override fun doInBackground(vararg voids: Void?): Void? {
                DatabaseClient.getInstance(applicationContext)!!.appDatabase
                    .taskDao()!!
                    .delete(task)
                return null
            }
        }

        DeleteTask().execute()
    }


    override fun onResume() {
        super.onResume()
        // THEME_COLOR is optional, and with no stored value the layout's own colours stay; a
        // stored value must be a string Color.parseColor accepts, such as #RRGGBB.
        val colorCode = AppController.sharedPreference!!.getString("THEME_COLOR",null)
        if (colorCode != null){
            Log.e("colorCode",colorCode)
            toolbar.setBackgroundColor(Color.parseColor(colorCode))
            recyclerView.setBackgroundColor(Color.parseColor(colorCode))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            finish() // close this activity and return to previous activity (if there is any)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration and forces fontScale to 1.0, so the system font size
        // setting does not enlarge this screen's text; it is applied before
        // super.attachBaseContext.
        val conf = Configuration(newBase?.resources?.configuration)
        conf.fontScale = 1.0f
        applyOverrideConfiguration(conf)
        super.attachBaseContext(newBase)
    }

    override fun onBackPressed() {
        // Finishes directly, the same as the toolbar's up arrow.
        finish()
    }
}
