/*
 * Runnable whose work depends on kind: kind 0 clears the pending task on its target, and any other
 * kind drains tasks from a TaskScheduler one at a time until none is left. Each task is taken
 * while holding the scheduler's lock but run outside it. Tasks are timed and logged only when FINE
 * logging is enabled.
 */
package app.measurement

import java.util.logging.Level
import tasks.TaskLogging
import tasks.TaskScheduler

class TaskRunner(target: Any, kind: Int) : Runnable {
   @JvmField
   val kind: Int
   @JvmField
   val target: Any

   init {
      this.kind = kind;
      this.target = target;
   }

   override fun run() {
      when (this.kind) {
         0 -> {
            (this.target as PendingTaskHolder).pendingTask = null;
            return;
         }
         else -> {
            while (true) {
               val scheduler = this.target as TaskScheduler;
               // Only taking the next task holds the scheduler lock; the task itself runs after
               // the lock is released.
               val task = synchronized(scheduler) {
                  scheduler.nextTask()
               };

               if (task == null) {
                  return;
               }

               val queue = task.queue!!;
               val loggable: Boolean = TaskScheduler.logger.isLoggable(Level.FINE);
               // startNanos stays -1 unless logging is on, and it is read only when loggable is
               // true.
               var startNanos: Long = -1L;
               if (loggable) {
                  startNanos = System.nanoTime();
                  TaskLogging.log(task, queue, "starting");
               }

               try {
                  try {
                     TaskScheduler.runTask(scheduler, task);
                  } catch (e: Throwable) {
                     // Hand this runner back to the backend so the remaining tasks still run.
                     scheduler.backend.execute(this);
                     throw e;
                  }
               } catch (e: Throwable) {
                  // A failure ends this runner's loop: it was already resubmitted, the elapsed
                  // time is logged if enabled, and the exception goes on to the caller.
                  if (loggable) {
                     TaskLogging.log(task, queue, "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
                  }

                  throw e;
               }

               if (loggable) {
                  TaskLogging.log(task, queue, "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
               }
            }
         }
      }
   }
}
