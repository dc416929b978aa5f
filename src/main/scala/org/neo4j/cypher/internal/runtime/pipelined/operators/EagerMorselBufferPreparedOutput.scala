/*
 * Holds one morsel destined for a buffer and writes it there only when produce is called, using
 * the query resources supplied at that moment.
 */
package org.neo4j.cypher.internal.runtime.pipelined.operators

import org.neo4j.cypher.internal.physicalplanning.BufferId
import org.neo4j.cypher.internal.runtime.pipelined.ExecutionState
import org.neo4j.cypher.internal.runtime.pipelined.execution.Morsel
import org.neo4j.cypher.internal.runtime.pipelined.execution.QueryResources

case class EagerMorselBufferPreparedOutput(bufferId: BufferId,
                                           executionState: ExecutionState,
                                           outputMorsel: Morsel) extends PreparedOutput {
  /**
   * The morsel goes into the buffer through the execution state with the caller's resources.
   */
  override def produce(resources: QueryResources): Unit =
    executionState.putMorsel(bufferId, outputMorsel, resources)
}

trait PreparedOutput {
  def produce(resources: QueryResources): Unit
}
