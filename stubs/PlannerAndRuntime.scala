// Stand-ins, served by no registry, for the planner and runtime types that this library imports.
package org.neo4j.cypher.internal {
  package physicalplanning { case class BufferId(id: Int) }
  package util.attribution { case class Id(id: Int) }
  package runtime {
    package scheduling {
      trait WorkIdentity
      case class WorkIdentityImpl(workId: util.attribution.Id, workDescription: String) extends WorkIdentity
    }
    package pipelined {
      trait ExecutionState {
        def putMorsel(bufferId: physicalplanning.BufferId, morsel: execution.Morsel, resources: execution.QueryResources): Unit
      }
      package state { trait StateFactory }
      package execution {
        class Morsel
        class QueryResources
      }
    }
  }
}
