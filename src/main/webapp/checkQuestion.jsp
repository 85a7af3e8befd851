<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%-- After a reset only the question id is known, so the question is looked up by it. --%>
<ww:if test="question"><ww:property id="shown" value="question"/></ww:if>
<ww:else><ww:property id="shown" value="questionSet/question(questionId)"/></ww:else>
<html>
<head><title>Schadensk&uuml;rzel &uuml;ben</title></head>
<body>
<h1>Schadensk&uuml;rzel &uuml;ben</h1>
<ww:push value="@shown">
<p><ww:property value="ask"/></p>
<p><a href="<ww:property value="bigPicture"/>"><img src="<ww:property value="picture"/>" alt="Bild"></a></p>
<ww:if test="answerChecked == true">
<p><ww:property value="errors['answerWrong']"/> <ww:property value="errors['auxillaryNumber2']"/></p>
</ww:if>
<form action="CheckQuestion.action" method="post">
  <input type="hidden" name="questionId" value="<ww:property value="id"/>">
  Schadensk&uuml;rzel: <input type="text" name="answer" value="<ww:property value="answer"/>">
  Zusatznummer: <input type="text" name="auxillaryNumber" value="<ww:property value="auxillaryNumber"/>">
  <input type="submit" value="Pr&uuml;fen">
</form>
<p><a href="CheckQuestion!reset.action?questionId=<ww:property value="id"/>">Eingaben l&ouml;schen</a></p>
</ww:push>
<p><a href="index.html">Zur&uuml;ck</a></p>
</body>
</html>
