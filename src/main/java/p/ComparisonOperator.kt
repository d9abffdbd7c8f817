/*
 * Lets the package use condition.ComparisonOperator under its short name.
 */
package p

typealias ComparisonOperator = condition.ComparisonOperator
