/*
 * Pairs a label or relationship type name with an optional integer token.
 */
package org.neo4j.cypher.internal.runtime.pipelined.operators

case class FusedLabelName(name: String, token: Option[Int])
case class FusedRelTypeName(name: String, token: Option[Int])
