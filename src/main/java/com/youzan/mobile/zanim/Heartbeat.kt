/*
 * Pings the dial every 10 seconds on one shared scheduler thread and counts unanswered pings, with
 * each pong taking one off. When the count reaches THRESHOLD at a tick, the heartbeat stops and
 * calls breakDown instead of pinging. An atomic flag makes repeated start or stop calls do
 * nothing, and stop resets the count.
 */
package com.youzan.mobile.zanim

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class Heartbeat(private val manager: HeartbeatDial) : Runnable {

    companion object {
        const val THRESHOLD = 5
        const val DELAY = 10L

        // One thread ticks every heartbeat, so heartbeats that are stopped or dropped leave no
        // thread of their own behind.
        private val scheduledExecutorService = Executors.newScheduledThreadPool(1)
    }

    /**
     * With no pongs, the ticks at 0, 10, 20, 30 and 40 seconds ping (counts 0–4), and the tick at
     * 50 seconds sees 5 and breaks down.
     */
    internal val pingStack = AtomicInteger(0)
    private val started = AtomicBoolean(false)
    private lateinit var future: ScheduledFuture<*>

    fun start() {
        if (started.getAndSet(true)) return
        // An initial delay of 0 sends the first ping at once.
        future = scheduledExecutorService.scheduleAtFixedRate(this, 0, DELAY, TimeUnit.SECONDS)
    }

    override fun run() {
        if (timeout()) {
            stop()
            manager.breakDown()
        } else {
            manager.ping()
        }
    }

    private fun timeout(): Boolean {
        val times = pingStack.getAndIncrement()
        return times >= THRESHOLD
    }

    fun stop() {
        if (!started.getAndSet(false)) return
        pingStack.set(0)
        // cancel(true) may interrupt a tick that is running.
        future.cancel(true)
    }

    /**
     * After stop, a late pong is ignored so the reset count stays at zero.
     */
    fun pong() {
        if (!started.get()) return
        pingStack.decrementAndGet()
    }

}
