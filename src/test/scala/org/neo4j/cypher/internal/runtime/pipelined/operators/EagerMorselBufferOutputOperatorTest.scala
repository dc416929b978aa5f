/*
 * Tests that the eager output operator reports buffer 3 and its work identity, and that preparing
 * output for a morsel puts nothing into the execution state. Only calling produce does that, and
 * each morsel then reaches putMorsel with that buffer id and the resources passed to produce.
 */
package org.neo4j.cypher.internal.runtime.pipelined.operators

import org.junit.Assert.assertEquals
import org.junit.Test
import org.neo4j.cypher.internal.physicalplanning.BufferId
import org.neo4j.cypher.internal.runtime.pipelined.ExecutionState
import org.neo4j.cypher.internal.runtime.pipelined.execution.Morsel
import org.neo4j.cypher.internal.runtime.pipelined.execution.QueryResources
import org.neo4j.cypher.internal.runtime.scheduling.WorkIdentityImpl
import org.neo4j.cypher.internal.util.attribution.Id

class EagerMorselBufferOutputOperatorTest {
  @Test def putsEachMorselIntoTheEagerBufferWhenProduced(): Unit = {
    // Each putMorsel call is recorded as one tuple, so the later asserts can check both when the
    // puts happen and in what order.
    var put = List[Any]()
    val executionState = new ExecutionState {
      def putMorsel(bufferId: BufferId, morsel: Morsel, resources: QueryResources): Unit =
        put :+= ((bufferId, morsel, resources))
    }
    val operator = EagerMorselBufferOutputOperator(BufferId(3), Id(7), nextPipelineCanTrackTime = true)
    assertEquals(Some(BufferId(3)), operator.outputBuffer)
    assertEquals(WorkIdentityImpl(Id(7), "Output morsel to eager BufferId(3)"), operator.workIdentity)
    val state = operator.createState(executionState, null)
    val morsels = List(new Morsel, new Morsel)
    val outputs = morsels.map(state.prepareOutput)
    // Neither morsel has been put yet, so prepareOutput alone must not write to the buffer.
    assertEquals(Nil, put)
    val resources = new QueryResources
    // Producing in reverse order shows that puts follow produce order, not prepare order: the
    // second morsel is put first.
    outputs.reverse.foreach(_.produce(resources))
    assertEquals(morsels.reverse.map((BufferId(3), _, resources)), put)
  }
}
