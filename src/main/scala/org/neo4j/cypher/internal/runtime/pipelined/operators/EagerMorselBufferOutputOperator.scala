/*
 * Routes morsels from a pipeline into an eager buffer in three steps. The operator describes the
 * target buffer and, through createState, builds a per-execution state bound to that buffer and
 * the execution state. That state's prepareOutput only wraps each output morsel into a
 * PreparedOutput, and the morsel reaches the buffer later, when produce is called on that wrapper.
 */
package org.neo4j.cypher.internal.runtime.pipelined.operators

import org.neo4j.cypher.internal.physicalplanning.BufferId
import org.neo4j.cypher.internal.runtime.pipelined.ExecutionState
import org.neo4j.cypher.internal.runtime.pipelined.execution.Morsel
import org.neo4j.cypher.internal.runtime.pipelined.state.StateFactory
import org.neo4j.cypher.internal.runtime.scheduling.WorkIdentity
import org.neo4j.cypher.internal.runtime.scheduling.WorkIdentityImpl
import org.neo4j.cypher.internal.util.attribution.Id

case class EagerMorselBufferOutputOperator(bufferId: BufferId,
                                           nextPipelineHeadPlanId: Id,
                                           nextPipelineCanTrackTime: Boolean) extends OutputOperator {
  /**
   * Always Some, since this operator has exactly one target buffer.
   */
  override def outputBuffer: Option[BufferId] = Some(bufferId)

  /**
   * Work is attributed to the head plan of the consuming pipeline, not to a plan of the producing
   * one.
   */
  override val workIdentity: WorkIdentity =
    new WorkIdentityImpl(nextPipelineHeadPlanId, s"Output morsel to eager $bufferId")

  override def createState(executionState: ExecutionState, stateFactory: StateFactory): OutputOperatorState =
    // The state factory is not used here; the time-tracking flag is passed through unchanged.
    new EagerMorselBufferOutputState(workIdentity, nextPipelineCanTrackTime)(bufferId, executionState)
}

trait OutputOperator {
  def outputBuffer: Option[BufferId]
  def workIdentity: WorkIdentity
  def createState(executionState: ExecutionState, stateFactory: StateFactory): OutputOperatorState
}

trait OutputOperatorState {
  def prepareOutput(outputMorsel: Morsel): PreparedOutput
}

class EagerMorselBufferOutputState(val workIdentity: WorkIdentity,
                                   val trackTime: Boolean)
                                  (bufferId: BufferId, executionState: ExecutionState) extends OutputOperatorState {
  /**
   * Writes nothing yet: the returned value captures buffer, execution state and morsel so the
   * write can happen later.
   */
  override def prepareOutput(outputMorsel: Morsel): PreparedOutput =
    EagerMorselBufferPreparedOutput(bufferId, executionState, outputMorsel)
}
