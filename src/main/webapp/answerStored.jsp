<%-- Back to the test list for the same test: the request still carries its "test" parameter. --%>
<jsp:forward page="CheckSectionQuestion.action"/>
