package com.allatia.tviz2x45.domain.usecase.base

import com.allatia.tviz2x45.data.Resource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UseCaseUnaryTest {

    private class Twice : UseCaseUnary<Int, Int>() {
        override suspend fun execute(params: Int): Int {
            require(params >= 0) { "negative" }
            return params * 2
        }
    }

    @Test
    fun loadsThenDelivers() = runBlocking {
        val states = Twice().executeFlow(21).toList()

        assertEquals(2, states.size)
        assertTrue(states[0] is Resource.Loading)
        assertEquals(42, (states[1] as Resource.Success).data)
    }

    @Test
    fun failureEndsInErrorWithTheThrowable() = runBlocking {
        val states = Twice().executeFlow(-1).toList()

        val error = states.last() as Resource.Error
        assertTrue(error.throwable is IllegalArgumentException)
        assertEquals("negative", error.error.message)
        assertSame(error.throwable, error.error.exception)
    }
}
