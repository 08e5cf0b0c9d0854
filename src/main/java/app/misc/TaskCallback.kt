/*
 * Handles a completed Play services task in one of four ways chosen by kind: the in-app review
 * flow, feeding a continuation's outcome into a completion source, adding auth and AppCheck tokens
 * as call headers, or adding request headers and starting a call. Each branch casts the untyped
 * first, second and third slots to its own types, so callers must pass exactly what that kind
 * expects. Any kind other than 0, 1 or 2 takes the last branch.
 */
package app.misc

import G7.c0_2
import G7.r0_2
import G7.z_2
import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import i.v_2
import i9.o_2
import app.http.j_2
import authflow.AuthCompleteListener

internal class TaskCallback(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : OnCompleteListener<Any?> {
  override fun onComplete(task: Task<Any?>) {
    when (kind) {
      // in-app review flow
      0 -> {
        val requester = first as P7.e_2
        val activity = second as Activity
        val onDone = third as ((Boolean) -> Unit)?
        if (task.isSuccessful()) {
          val state = task.getResult() as e2.b
          val deferredUserConfirmation: Task<Void?>
          // When the result's b flag is false, the user confirms through a wrapper activity;
          // otherwise a task already completed with null lets both paths reach the same listener.
          if (!state.b) {
            val confirmationIntent = state.a
            val dialogIntent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            dialogIntent.putExtra("confirmation_intent", confirmationIntent)
            dialogIntent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility())
            val source = TaskCompletionSource<Void?>()
            // The completion source handed to the receiver owns the task awaited below, so that
            // task only finishes when something completes the source.
            val receiver = e2.c_2(requester.c as Handler?, source)
            dialogIntent.putExtra("result_receiver", receiver)
            activity.startActivity(dialogIntent)
            deferredUserConfirmation = source.getTask()
          } else {
            deferredUserConfirmation = Tasks.forResult<Void?>(null)
          }

          deferredUserConfirmation
              .addOnCompleteListener(AuthCompleteListener(onDone, 0))
        } else {
          // A failed review request reports false at once; a null onDone makes every outcome
          // silent.
          onDone?.invoke(false)
        }
      }

      // continuation of a storage task
      1 -> {
        val clone = second as Continuation<Any?, Any?>
        val resume = third as TaskCompletionSource<Any?>
        val task2 = first as Task<Any?>
        val result: Any?
        try {
          // The continuation receives the task from first, not the task this listener was attached
          // to.
          result = clone.then(task2)
        } catch (e: RuntimeExecutionException) {
          // An exception wrapped in RuntimeExecutionException is unwrapped so the source fails
          // with its real cause, falling back to the wrapper when the cause is not an Exception.
          val cause = e.cause
          if (cause is Exception) {
            resume.setException(cause)
          } else {
            resume.setException(e)
          }
          return
        } catch (e: Exception) {
          resume.setException(e)
          return
        }

        // setResult throws on a task that is already complete, so the result is only set while the
        // source is still pending.
        if (!resume.getTask().isComplete()) {
          resume.setResult(result)
        }
      }

      // auth and app check tokens as call headers
      2 -> {
        // Both tokens' headers are collected in this one c0_2 object, which reaches g only if
        // neither token lookup hits a reported failure.
        val firstToken = c0_2()
        val firstTask = first as Task<String?>
        if (firstTask.isSuccessful()) {
          val token = firstTask.result as String?
          com.bumptech.glide.e_2.k(1, "FirestoreCallCredentials", "Successfully fetched auth token.")

          // A successful but null token just leaves out the Bearer header.
          if (token != null) {
            firstToken.f(m3.h.f, "Bearer $token")
          }
        } else {
          val firebaseException = firstTask.exception
          // An unavailable auth API or no signed-in user are tolerated and the call goes on
          // without the Bearer header; any other failure is passed to i and ends the method before
          // the AppCheck task is read.
          if (firebaseException is FirebaseApiNotAvailableException) {
            com.bumptech.glide.e_2.k(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.")
          } else if (firebaseException is FirebaseNoSignedInUserException) {
            com.bumptech.glide.e_2.k(1, "FirestoreCallCredentials", "No user signed in, not using authentication.")
          } else {
            com.bumptech.glide.e_2.k(2, "FirestoreCallCredentials", "Failed to get auth token: %s.", firebaseException)
            (second as z_2).i(r0_2.j.f(firebaseException))
            return
          }
        }

        val secondTask = third as Task<String?>
        if (secondTask.isSuccessful()) {
          val token = secondTask.getResult()
          // An empty AppCheck token is skipped like a null one.
          if (token != null && !token.isEmpty()) {
            com.bumptech.glide.e_2.k(1, "FirestoreCallCredentials", "Successfully fetched AppCheck token.")
            firstToken.f(m3.h.g, token)
          }
        } else {
          val firebaseException = secondTask.getException()
          // Only an unavailable AppCheck API is tolerated; any other failure is reported through
          // i, and the headers never reach g.
          if (firebaseException is FirebaseApiNotAvailableException) {
            com.bumptech.glide.e_2.k(1, "FirestoreCallCredentials", "Firebase AppCheck API not available.")
          } else {
            com.bumptech.glide.e_2.k(2, "FirestoreCallCredentials", "Failed to get AppCheck token: %s.", firebaseException)
            (second as z_2).i(r0_2.j.f(firebaseException))
            return
          }
        }

        (second as z_2).g(firstToken)
      }

      // starts the call with its request headers
      else -> {
        val call = first as m3.l_2
        val interceptorCall = second as Array<G7.f?>
        val result = third as o_2
        // The task result is stored in slot 0 of the shared array, which the listener built next
        // also holds, so both see the same object.
        interceptorCall[0] = task.getResult() as G7.f?
        val firstListener = m3.i_2(call, result, interceptorCall)
        val requestHeadersToSend = c0_2()
        requestHeadersToSend.f(m3.l_2.g, m3.l_2.j + " fire/25.0.0 grpc/")
        // Two different keys receive the same call.e value.
        requestHeadersToSend.f(m3.l_2.h, call.e)
        requestHeadersToSend.f(m3.l_2.i, call.e)
        if (call.f != null) {
          val context = call.f as m3.g_2
          // The heartbeat and the context.b header are only added when both context.a.get() and
          // context.b.get() return non-null.
          if (context.a.get() != null && context.b.get() != null) {
            var heartbeatCode = 1
            val heartbeatController = context.a.get() as o3.e_2
            // Holding the controller's lock makes the i check and the g update run as one step for
            // calls sharing this controller.
            synchronized(heartbeatController) {
              val currentTimeMillis = System.currentTimeMillis()
              val storage = heartbeatController.a.get() as j_2
              if (storage.i(currentTimeMillis)) {
                storage.g()
                // Example: heartbeatCode stays 1 unless storage.i returns true for the current
                // time, in which case it becomes 3 before going to v_2.d.
                heartbeatCode = 3
              }
            }
            val heartbeat = v_2.d(heartbeatCode)
            // A zero result from v_2.d means no heartbeat header is sent.
            if (heartbeat != 0) {
              requestHeadersToSend.f(m3.g_2.d, Integer.toString(heartbeat))
            }

            requestHeadersToSend.f(m3.g_2.e, (context.b.get() as w3.b).a())
            val userAgent = context.c
            if (userAgent != null) {
              val code = userAgent.b
              if (!code.isEmpty()) {
                requestHeadersToSend.f(m3.g_2.f, code)
              }
            }
          }
        }

        // The headers and listener go to slot 0's e before the request is queued and c is called;
        // a null task result makes the non-null assertion throw here.
        interceptorCall[0]!!.e(firstListener, requestHeadersToSend)
        val request = f6.b(result, 10)
        (result.a_2 as D0.e_2).c(request)
        interceptorCall[0]!!.c()
      }
    }
  }
}
